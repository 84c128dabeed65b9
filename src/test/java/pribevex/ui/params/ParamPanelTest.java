/*
 * Checks that parameter b keeps a's width from its own lower bound: a spans 0 to 5, so b starting
 * at 2 gets upper bound 7.0, while a's interval stays {0, 5}.
 */
package pribevex.ui.params;

import org.junit.jupiter.api.Test;
import pribevex.core.MainPanel;

import java.awt.Frame;

import static org.junit.jupiter.api.Assertions.*;

class ParamPanelTest {

    @Test
    void otherParametersFollowTheSpanOfA() {
        MainPanel p = new MainPanel();
        new Frame().add(p);
        p.init();
        ParamPanel panel = new ParamPanel(p);
        panel.paramA.lowerField.setText("0");
        panel.paramA.upperField.setText("5");
        panel.paramB.lowerField.setText("2");
        panel.paramA.keyReleased(null);
        panel.paramB.keyReleased(null);
        assertEquals("7.0", panel.paramB.upperField.getText());
        assertArrayEquals(new double[] {0, 5}, p.interval('a'));
    }
}
