/*
 * Drives a MainPanel the way a user would, by typing in the command field and picking menu items
 * by their localized labels. After each action it checks the equations list, the canvas flags and
 * scale, and the session transcript. Each test starts from a fresh panel built in start, and plot
 * and transcript are the shared way in and out. Several tests also replay a transcript entry and
 * check that it rebuilds the same state.
 */
package pribevex.core;

import app.util.Messages;
import calc.app.items.Item;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import pribevex.view.FunctionEditor;

import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.MouseEvent;

import static org.junit.jupiter.api.Assertions.*;

/** Início, desenho, lista de gráficos, edição, vista e origem, como o usuário os usa. */
class MainPanelTest {
    MainPanel p;

    @BeforeEach
    void start() {
        // The panel is put in a Frame before init, and the frame is packed so its components get a
        // layout; the frame is never shown.
        p = new MainPanel();
        Frame f = new Frame();
        f.add(p);
        p.init();
        f.pack();
    }

    void plot(String text) {
        p.getCommandField().setText(text);
        // onSelect is matched against the text from Messages, so these tests follow whatever
        // labels the message bundle holds.
        p.actions.graphButton.onSelect(Messages.get("mgDes"));
    }

    String transcript() {
        return p.session.toDocument();
    }

    @Test
    void startShowsSixButtonsAndHoverHintAndMenu() {
        assertEquals(6, p.actions.getComponentCount());
        Button calc = p.actions.calcButton.getButton();
        assertEquals(Messages.get("mcCalculo"), calc.getLabel());
        // A synthetic MOUSE_ENTERED on the button itself is enough to put its hint in the message
        // field.
        p.actions.calcButton.mouseEntered(new MouseEvent(calc, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
        assertEquals(Messages.get("mcCalculoBarra"), p.getMessageField().getText());
        p.actions.calcButton.actionPerformed(null);
        assertTrue(p.getComponent(0) instanceof pribevex.core.menu.ActionButtons);
        // Axes, scale and grid must all be on at start.
        assertTrue(p.canvas.isAxesShown() && p.canvas.isScaleShown() && p.canvas.isGridShown());
    }

    @Test
    void plotsEachFunctionInItsOwnColourAndReportsErrors() {
        plot("x^2");
        plot("sin(x)");
        // A quoted colour name after the formula fixes its colour, while the two earlier graphs
        // get automatic colours that must differ.
        plot("x^3 \"red\"");
        assertEquals(3, p.equations.getItems().size());
        assertNotEquals(p.equations.colorAt(0), p.equations.colorAt(1));
        assertEquals(Color.red, p.equations.colorAt(2));
        // Transcript entries have the form {code, label, text}.
        assertTrue(transcript().contains("{00, " + Messages.get("DESENHO_INDIVIDUAL") + ", x^2}"));
        // An empty field and a syntax error each give their own message and add no graph, so the
        // count stays at 3.
        plot("");
        assertEquals(Messages.get("mgDigEA"), p.getMessageField().getText());
        plot("x^+");
        assertEquals(Messages.get("mgErroEA"), p.getMessageField().getText());
        assertEquals(3, p.equations.getItems().size());
    }

    @Test
    void hidesShowsAndRemovesGraphs() {
        plot("x^2");
        plot("x+1");
        plot("2*x");
        Color first = p.equations.colorAt(0);
        p.getCommandField().setText("x+1");
        // Hiding by name takes x+1 out of the visible list and keeps the rest in order; hide-last
        // then drops 2*x.
        p.actions.graphButton.onSelect(Messages.get("mgEsconder"));
        assertArrayEquals(new String[] {"x^2", "2*x"}, p.equations.getFormulaNames());
        p.actions.graphButton.onSelect(Messages.get("mgEsconderUlt"));
        assertArrayEquals(new String[] {"x^2"}, p.equations.getFormulaNames());
        p.actions.graphButton.onSelect(Messages.get("mgEsconderTodos"));
        assertEquals(0, p.equations.getItems().size());
        // Show-all brings hidden graphs back with the colours they had, but after remove-all it
        // finds nothing to show.
        p.actions.graphButton.onSelect(Messages.get("mgDesTodos"));
        assertEquals(3, p.equations.getItems().size());
        assertEquals(first, p.equations.colorAt(0));
        p.actions.graphButton.onSelect(Messages.get("mgRemoverTodos"));
        assertEquals(0, p.equations.getItems().size());
        p.actions.graphButton.onSelect(Messages.get("mgDesTodos"));
        assertEquals(0, p.equations.getItems().size());
        assertTrue(transcript().contains("{03, " + Messages.get("DELETAR_GRAFICO_SELECIONADO") + ", x+1}"));
    }

    @Test
    void newSessionLeavesTheProgramAsAtStart() {
        plot("x^2");
        p.actions.viewButton.toggleAxes();
        p.canvas.zoomIn();
        p.actions.graphButton.onSelect(Messages.get("mgNovaSes"));
        assertEquals(0, p.equations.getItems().size());
        assertTrue(p.canvas.isAxesShown() && p.canvas.isScaleShown());
        assertEquals(app.gui.DrawingKit.DEFAULT_SCALE, p.canvas.scale);
        // No brace left means the new session cleared every transcript entry.
        assertFalse(transcript().contains("{"));
        // This label acts only if the view menu's labels were also reset to their starting text.
        p.actions.viewButton.onSelect(Messages.get("madEixosRemover"));
        assertFalse(p.canvas.isAxesShown());
    }

    @Test
    void functionEditorReplayChangesTextAndColourAndRecordsIt() {
        plot("x^2");
        // The replay string gives red colour components, the old formula after f: and the new one
        // after h:, so x^2 is replaced by x^3 in place and the same string is recorded.
        new FunctionEditor(p, "r:255 g:0 b:0 f:x^2 h:x^3");
        assertArrayEquals(new String[] {"x^3"}, p.equations.getFormulaNames());
        assertEquals(Color.red, p.equations.colorAt(0));
        assertTrue(transcript().contains("{06, " + Messages.get("EDITAR_FUNCAO") + ", r:255 g:0 b:0 f:x^2 h:x^3}"));
    }

    @Test
    void viewMenuZoomsAndFlipsItsLabels() {
        double s = p.canvas.scale;
        p.actions.viewButton.onSelect(Messages.get("madZoomAmpliar"));
        // Zoom in doubles the scale, from s to 2s, and the default item brings it back to s.
        assertEquals(2 * s, p.canvas.scale);
        p.actions.viewButton.onSelect(Messages.get("madZoomPadrao"));
        assertEquals(s, p.canvas.scale);
        p.actions.viewButton.onSelect(Messages.get("madGradeRemover"));
        assertFalse(p.canvas.isGridShown());
        p.actions.viewButton.onSelect(Messages.get("madGradeExibir"));
        assertTrue(p.canvas.isGridShown());
        p.actions.viewButton.onSelect(Messages.get("madEixosRemover"));
        // Removing the axes also hides the scale, and asking for the scale while the axes are off
        // leaves it hidden.
        assertFalse(p.canvas.isAxesShown() || p.canvas.isScaleShown());
        p.actions.viewButton.onSelect(Messages.get("madEscalaExibir"));
        assertFalse(p.canvas.isScaleShown());
        for (String key : new String[] {"madEixosExibir", "madEscalaRemover", "madEixosRemover", "madEixosExibir", "madEscalaRemover"})
            p.actions.viewButton.onSelect(Messages.get(key));
        assertFalse(p.canvas.isScaleShown());
        String t = transcript();
        assertTrue(t.indexOf("{400,") < t.indexOf("{402,") && t.contains("{202,") && t.contains("{200,"));
    }

    @Test
    void draggingTheDrawingMovesTheOriginAndReplays() {
        int x0 = p.canvas.toScreenX(0);
        // Pressing at (100, 100) and releasing at (130, 90) gives dx = 30 and dy = -10, so the
        // origin's screen x moves right by 30.
        drag(100, 100, 130, 90);
        assertEquals(x0 + 30, p.canvas.toScreenX(0));
        assertTrue(transcript().contains("dx:30 dy:-10}"));
        p.session.resetSession();
        // After a reset, a hand-written entry whose label is only D replays the same shift.
        p.session.replayCommands("{203, D, dx:30 dy:-10}");
        assertEquals(x0 + 30, p.canvas.toScreenX(0));
    }

    void drag(int x, int y, int x2, int y2) {
        p.canvas.mousePressed(new MouseEvent(p.canvas, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
        p.canvas.mouseDragged(new MouseEvent(p.canvas, MouseEvent.MOUSE_DRAGGED, 0, 0, x2, y2, 1, false));
        p.canvas.mouseReleased(new MouseEvent(p.canvas, MouseEvent.MOUSE_RELEASED, 0, 0, x2, y2, 1, false));
    }
}
