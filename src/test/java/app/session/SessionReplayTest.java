/*
 * Drives a MainPanel through plotting, hiding, a text, the grid, zoom, the origin and a calculus
 * entry. It then checks the recorded command codes, and that resetting and replaying the document
 * rebuilds the same state. plot types into the command field and fires the graph button's entry,
 * codes lists the numeric code of each recorded command, and reopen resets, loads any answer data
 * and replays. Further tests cover replay of list and view codes, the change flag of
 * GraphFileManager, a file without a header, and argument parsing.
 */
package app.session;

import app.util.Messages;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import pribevex.core.MainPanel;
import pribevex.file.GraphFileManager;
import pribevex.toolbar.FileMenu;

import java.awt.Frame;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.junit.jupiter.api.Assertions.*;

/** Uma sessão gravada e aberta de novo desenha o mesmo; cada grupo de códigos é refeito. */
class SessionReplayTest {
    MainPanel p;

    @BeforeEach
    void start() {
        p = new MainPanel();
        new Frame().add(p);
        p.init();
    }

    void plot(String text) {
        p.getCommandField().setText(text);
        p.actions.graphButton.onSelect(Messages.get("mgDes"));
    }

    String codes() {
        String[] lines = GraphSession.splitCommands(p.session.toDocument());
        String c = "";
        // Three recorded commands with codes 0, 0 and 2 give "0 0 2 ".
        for (int i = 0; i < lines.length; i++) c += GraphSession.getCommandCode(lines[i]) + " ";
        return c;
    }

    void reopen(String doc) {
        p.session.resetSession();
        p.session.loadResponse(doc);
        p.session.replayCommands(doc);
    }

    @Test
    void savedSessionOpensToTheSameDrawing() {
        plot("x^2");
        plot("x+1");
        p.actions.graphButton.onSelect(Messages.get("mgEsconderUlt"));
        p.canvas.texts.restore("r:255 g:0 b:0 x:40 y:-20 tamanho:13 texto:Oi");
        p.actions.viewButton.toggleGrid();
        p.canvas.zoomIn();
        p.canvas.moveOrigin("dx:5 dy:7");
        p.actions.calcButton.parseFunction("fx:2*x");
        assertEquals("0 0 2 500 202 400 203 303 ", codes());
        // Line ends become bare LF, so replay must not depend on CRLF. The identical codes
        // afterwards show that replaying records each command exactly once.
        reopen(p.session.toDocument().replace("\r\n", "\n"));
        assertEquals("0 0 2 500 202 400 203 303 ", codes());
        // x+1 was hidden, so only x^2 and the integral entry from parseFunction("fx:2*x") remain.
        assertArrayEquals(new String[] {"x^2", "\u222b 2*x dx"}, p.equations.getFormulaNames());
        assertEquals(1, p.canvas.texts.elements.size());
        // One toggle from the default leaves the grid hidden after replay.
        assertFalse(p.canvas.isGridShown());
        // A single zoomIn doubles the default scale, and replay restores that.
        assertEquals(2 * app.gui.DrawingKit.DEFAULT_SCALE, p.canvas.scale);
    }

    @Test
    void replaysGraphListAndViewCodes() {
        reopen("{00, D, x^2}{00, D, x+1}{00, D, x^3}{03, D, x^3}{02, D, }{01, D, }");
        assertArrayEquals(new String[] {"x^2", "x+1", "x^3"}, p.equations.getFormulaNames());
        reopen("{00, D, x^2}{05, D, }{200, D, }{201, D, }{401, D, }");
        assertEquals(0, p.equations.getItems().size());
        assertFalse(p.canvas.isAxesShown());
        assertEquals(app.gui.DrawingKit.DEFAULT_SCALE / 2, p.canvas.scale);
        reopen("{00, D, x^2}{04, D, }{01, D, }{202, D, }");
        assertEquals(0, p.equations.getItems().size());
        assertFalse(p.canvas.isGridShown());
    }

    @Test
    void changedSessionIsReportedOnceUntilItChangesAgain() throws Exception {
        GraphFileManager files = new GraphFileManager(p);
        // A fresh panel reports no change. After a plot, the first call reports true and the next
        // false, so a report consumes the change.
        assertFalse(files.hasChanged());
        plot("x^2");
        assertTrue(files.hasChanged());
        assertFalse(files.hasChanged());
        // A saved length of 0 makes the whole transcript count as unsaved again.
        files.setSavedTranscriptLength(0);
        assertTrue(files.hasChanged());
        // uma gravação que falha não conta como gravada
        plot("x+1");
        // filePath is private, so reflection points it at a folder that does not exist; the save
        // then fails.
        Field path = GraphFileManager.class.getDeclaredField("filePath");
        path.setAccessible(true);
        path.set(files, "/pasta-que-nao-existe/a.txt");
        files.save();
        assertTrue(files.hasChanged());
    }

    @Test
    void fileWithoutVersionLineOpens() throws Exception {
        // openFile is private, so it is called by reflection with a one-command file that has no
        // header line.
        Method open = FileMenu.class.getDeclaredMethod("openFile", String.class);
        open.setAccessible(true);
        open.invoke(new FileMenu(p), "{00, D, x^2}\n");
        assertArrayEquals(new String[] {"x^2"}, p.equations.getFormulaNames());
    }

    @Test
    void commandLinesKeepTheirArgumentsWhatEverTheCode() {
        // The argument keeps its leading space whatever the width of the code.
        assertEquals(" f", GraphSession.getCommandArgument("{03, D, f}"));
        assertEquals(" dx:1 dy:2", GraphSession.getCommandArgument("{203, D, dx:1 dy:2}"));
        assertEquals(203, GraphSession.getCommandCode("{203, D, dx:1 dy:2}"));
    }
}
