/*
 * Exercises the canvas text controller. insert fills the dialog with a text, world coordinates,
 * red and size 15, then sends the insert action. The tests check that an inserted text is stored
 * at scaled offsets and replays from its recorded command with its colour, size and place. They
 * also check removal by recorded index, that cancelling an edit restores the text, and that a
 * mouse drag moves the text by the mouse delta.
 */
package app.textedit;

import app.util.Messages;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import pribevex.core.MainPanel;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import static org.junit.jupiter.api.Assertions.*;

/** Textos na área de desenho: inserir, refazer, remover, editar e arrastar. */
class TextControllerTest {
    MainPanel p;
    TextController t;

    @BeforeEach
    void start() {
        p = new MainPanel();
        new Frame().add(p);
        p.init();
        t = p.canvas.texts;
    }

    void insert(String text, String x, String y) {
        // Clears the dialog first, so fields left from an earlier insert do not carry over.
        t.clearDialog();
        t.dialog.setText(text);
        t.dialog.xInputField.setText(x);
        t.dialog.yInputField.setText(y);
        t.dialog.setColor(Color.red);
        t.dialog.setFontSize(15);
        t.actionPerformed(new ActionEvent(this, 0, Messages.get("msgIns")));
    }

    TextElement element(int i) {
        return (TextElement) t.elements.elementAt(i);
    }

    @Test
    void insertedTextReplaysWithItsColourSizeAndPlace() {
        insert("Oi", "1", "2");
        int x = element(0).getX(), y = element(0).getY();
        // World x 1 becomes scale pixels and world y 2 becomes -2*scale, because screen y grows
        // downward; with a scale of 30 these are 30 and -60.
        assertEquals((int) p.canvas.scale, x);
        assertEquals((int) -(2 * p.canvas.scale), y);
        String doc = p.session.toDocument();
        // The recorded argument holds the colour as r/g/b, then the position and the size, with
        // the text last.
        assertTrue(doc.contains("r:255 g:0 b:0 x:" + x + " y:" + y + " tamanho:15 texto:Oi }"));
        p.session.resetSession();
        assertEquals(0, t.elements.size());
        p.session.replayCommands(doc);
        assertEquals(1, t.elements.size());
        assertEquals(Color.red, element(0).textColor);
        assertEquals(15, element(0).font.getSize());
        assertEquals(x, element(0).getX());
        assertEquals("Oi", element(0).getText().trim());
    }

    @Test
    void removesByRecordedIndexAndKeepsTextWhenEditIsCancelled() {
        insert("um", "0", "0");
        insert("dois", "1", "1");
        // Removes the first element by the index recorded in the argument and records the removal
        // with that index.
        t.removeRecord(" i:0");
        assertEquals("dois", element(0).getText());
        assertTrue(p.session.toDocument().contains(", i:0}"));
        // Editing takes the element out of the list until the edit is inserted or cancelled.
        t.editElement(0);
        assertEquals(0, t.elements.size());
        // Cancelling puts the original text back.
        t.actionPerformed(new ActionEvent(this, 0, Messages.get("msgCancel")));
        assertEquals("dois", element(0).getText());
        t.editElement(0);
        t.dialog.setText("tres");
        t.actionPerformed(new ActionEvent(this, 0, Messages.get("msgIns")));
        t.clearDialog();
        // A cancel with nothing being edited leaves the edited element in place and adds nothing.
        t.actionPerformed(new ActionEvent(this, 0, Messages.get("msgCancel")));
        assertEquals(1, t.elements.size());
    }

    @Test
    void dragMovesTheTextByTheMouseDelta() {
        insert("Oi", "1", "1");
        // Gives the canvas a real size so the origin's screen position is defined.
        p.canvas.setSize(400, 300);
        int x = element(0).getX(), y = element(0).getY();
        // Presses 2 pixels right of and below the text's stored point, measured from the origin's
        // screen position, so the press lands on the text.
        int sx = p.canvas.toScreenX(0) + x + 2, sy = p.canvas.toScreenY(0) + y + 2;
        p.canvas.mousePressed(new MouseEvent(p.canvas, MouseEvent.MOUSE_PRESSED, 0, 0, sx, sy, 1, false));
        // A drag of (10, 5) from the press point must move the text by the same amount.
        p.canvas.mouseDragged(new MouseEvent(p.canvas, MouseEvent.MOUSE_DRAGGED, 0, 0, sx + 10, sy + 5, 1, false));
        assertEquals(x + 10, element(0).getX());
        assertEquals(y + 5, element(0).getY());
    }
}
