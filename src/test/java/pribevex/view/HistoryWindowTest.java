/*
 * Records three plots, then steps a HistoryWindow through the session by clicking its labels,
 * checking the number of graphs drawn and the history text.
 */
package pribevex.view;

import app.util.Messages;
import org.junit.jupiter.api.Test;
import pribevex.core.MainPanel;

import java.awt.Frame;
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import static org.junit.jupiter.api.Assertions.*;

class HistoryWindowTest {

    @Test
    void replaysTheSessionStepByStep() {
        MainPanel p = new MainPanel();
        new Frame().add(p);
        p.init();
        for (String f : new String[] {"x^2", "x+1", "x^3"}) {
            p.getCommandField().setText(f);
            p.actions.graphButton.onSelect(Messages.get("mgDes"));
        }
        HistoryWindow h = new HistoryWindow(p);
        // Reset takes the panel back to the empty start of the replay.
        h.reset();
        assertEquals(0, p.equations.getItems().size());
        click(h, h.nextLabel);
        assertEquals(1, p.equations.getItems().size());
        click(h, h.nextLabel);
        click(h, h.prevLabel);
        assertEquals(1, p.equations.getItems().size());
        // After next, next and prev, the area holds exactly one line, ending in x^2.
        assertTrue(h.historyArea.getText().matches("[^\n]*x\\^2\n"), h.historyArea.getText());
        click(h, h.rewindLabel);
        click(h, h.fastForwardLabel);
        assertEquals(3, p.equations.getItems().size());
        click(h, h.nextLabel);
        assertTrue(h.historyArea.getText().endsWith(Messages.get("FIM") + "\n"));
        // Stepping past the end only adds the end line, so one prev from there undoes the third
        // plot.
        click(h, h.prevLabel);
        assertEquals(2, p.equations.getItems().size());
        click(h, h.rewindLabel);
        assertEquals(0, p.equations.getItems().size());
        // Closing the window brings back the whole session.
        h.dispatchEvent(new WindowEvent(h, WindowEvent.WINDOW_CLOSING));
        assertEquals(3, p.equations.getItems().size());
    }

    void click(HistoryWindow h, Label l) {
        h.mouseClicked(new MouseEvent(l, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
    }
}
