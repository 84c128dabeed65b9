/*
 * Keeps the list of TextElements on a DrawingKit canvas, and creates, drags, removes and edits
 * them. Each creation is logged to app.session as command 500, with a string built by serialize.
 * Each removal is logged as command 501, with the element's index. restore and removeRecord parse
 * those strings back. The active flag gates creation: a caller activates first, then insertAt or
 * insertText creates one element and deactivates. While restoring, colour and font size come from
 * pendingColor and pendingFontSize instead of the dialog.
 */
package app.textedit;

import app.util.Messages;
import pribevex.core.MainPanel;
import app.gui.DrawingKit;
import app.gui.dialogs.ActionCallback;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class TextController implements ActionListener {

	/**
	 * Order matters: drawAll paints first to last, and findElementAt searches last to first, so
	 * the element painted on top is the one picked.
	 */
	public Vector elements;
	/**
	 * Command strings for elements whose construction threw, kept for restoreAll to replay.
	 */
	public Vector savedTexts;
	DrawingKit canvas;
	TextElement currentElement;
	TextDialog dialog;
	String pendingText;
	Color pendingColor;
	int pendingFontSize;
	int lastX;
	int lastY;
	boolean active;
	/**
	 * True from the start of restore until createElement ends; it makes currentColor and
	 * currentFontSize read the pending values.
	 */
	private boolean restoring;
	/**
	 * Set by editElement, so a Cancel reinserts the element that was removed for editing.
	 */
	private boolean editing;
	MainPanel app;

	public TextController(MainPanel app, DrawingKit canvas) {
		this.app = app;
		this.canvas = canvas;
		elements = new Vector();
		savedTexts = new Vector();
		dialog = new TextDialog(app, this);
	}

	public boolean isActive() {
		return active;
	}

	public void deactivate() {
		active = false;
	}

	public void activate() {
		active = true;
	}

	public void drawAll(Graphics g) {
		for (int i = 0; i < elements.size(); i++) {
			BoxElement e = (BoxElement) elements.elementAt(i);
			// drawContent also recomputes each element's width and height, which contains then
			// uses for hit testing.
			e.drawContent(g);
		}

	}

	public void setColor(Color c) {
		dialog.setColor(c);
	}

	public void setFontSize(int v) {
		dialog.setFontSize(v);
	}

	public void insertText(String txt, int xp, int yp, int fontSize) {
		if (isActive()) {
			setPendingText(txt);
			setFontSize(fontSize);
			createElement(xp, yp);
			deactivate();
		}
	}

	public void insertAt(int x, int y) {
		if (isActive()) {
			createElement(x, y);
			deactivate();
		}
	}

	private void addElement(TextElement e) {
		elements.addElement(e);
	}

	TextElement findElementAt(int x, int y) {
		// Searching from the end finds the most recently added element first when elements
		// overlap.
		for (int i = elements.size() - 1; i >= 0; i--) {
			TextElement e = (TextElement) elements.elementAt(i);
			if (e.contains(x, y))
				return e;
		}

		return null;
	}

	/**
	 * Stores the pick point as the start for dragTo's deltas, so it must come before dragTo; after
	 * a miss, currentElement is null.
	 */
	public boolean selectAt(int x, int y) {
		currentElement = findElementAt(x, y);
		if (currentElement != null) {
			lastX = x;
			lastY = y;
			return true;
		} else {
			return false;
		}
	}

	public void clearDialog() {
		if (dialog != null) {
			dialog.setText("");
			dialog.toggleVisible();
		}
	}

	/**
	 * Logs only the index, so replaying through removeRecord needs elements in the same order as
	 * when it was logged. The text is kept in pendingText for editElement.
	 */
	public void removeAt(int i) {
		currentElement = (TextElement) elements.elementAt(i);
		pendingText = currentElement.getText();

		elements.removeElementAt(i);
		canvas.repaint();

		String info_about_changes = "i:" + String.valueOf(i);

		app.session.addCommand(501, info_about_changes);

	}

	public void openDialog() {
		new ActionCallback(this);
	}

	public void clearAll() {
		elements.removeAllElements();
	}

	/**
	 * The element is removed and logged as 501, and the dialog is then refilled with its text and
	 * position. Insert or Cancel later creates a replacement, logged as 500.
	 */
	public void editElement(int i) {
		editing = true;
		removeAt(i);
		setPendingText(pendingText);
		dialog.setText(pendingText);
		dialog.setPosX(String.valueOf(currentElement.getX()));
		dialog.setPosY(String.valueOf(currentElement.getY()));
		dialog.toggleVisible();
	}

	/**
	 * With lastX 10 and a new x of 15, the element moves right by 5.
	 */
	public void dragTo(int x, int y) {
		currentElement.moveBy(x - lastX, y - lastY);
		lastX = x;
		lastY = y;
	}

	public void setPendingText(String newText) {
		pendingText = newText;
	}

	/**
	 * TextElement needs canvas.graphics to measure itself. If construction throws, the command
	 * string goes to savedTexts instead of the session log.
	 */
	private void createElement(int x, int y) {
		boolean failed = false;
		try {
			currentElement = new TextElement(pendingText, canvas.graphics);
			currentElement.setPosition(x, y);
			currentElement.setTextColor(dialog.getColor());
			currentElement.setFontSize(currentFontSize());
			addElement(currentElement);
			canvas.repaint();
		} catch (RuntimeException e) {
			failed = true;
		}

		String comandoHistorico = serialize(pendingText, x, y);

		if (failed) {
			savedTexts.addElement(comandoHistorico);
		} else {
			app.session.addCommand(500, comandoHistorico);
		}

		// Cleared so that later insertions through the dialog read the dialog's colour and size
		// again.
		restoring = false;
	}

	// Builds the command string that restore() parses back
	private String serialize(String texto, int x, int y) {
		// For black text "Hi" at 40, -20 with size 11, this gives "r:0 g:0 b:0 x:40 y:-20
		// tamanho:11 texto:Hi ". The text comes last, so it may contain spaces.
		String red = "r:" + String.valueOf(currentColor().getRed()) + " ";
		String green = "g:" + String.valueOf(currentColor().getGreen()) + " ";
		String blue = "b:" + String.valueOf(currentColor().getBlue()) + " ";
		String xx = "x:" + String.valueOf(x) + " ";
		String yy = "y:" + String.valueOf(y) + " ";
		String txt = "texto:" + texto + " ";
		String fonte = "tamanho:" + String.valueOf(currentFontSize()) + " ";

		return (red + green + blue + xx + yy + fonte + txt);
	}

	private int currentFontSize() {
		if (restoring) {
			return pendingFontSize;
		} else {
			return dialog.getFontSize();
		}
	}

	private Color currentColor() {
		if (restoring) {
			return pendingColor;
		} else {
			return dialog.getColor();
		}
	}

	/**
	 * A text that fails again goes back into a new savedTexts, so the loop ends.
	 */
	public void restoreAll() {
		// restore goes through createElement, which appends any failure to the field, and the
		// field is by now the fresh vector.
		Vector pending = savedTexts;
		savedTexts = new Vector();
		for (int index = 0; index < pending.size(); index++) {
			String txt = (String) pending.elementAt(index);

			restore(txt);
		}

	}

	/**
	 * Each number is read from its key up to the next space. If any parse fails, a message is
	 * printed and the fields not yet read keep 0; pendingFontSize keeps its previous value.
	 */
	public void restore(String comando) {
		int r = 0, g = 0, b = 0;
		int x = 0;
		int y = 0;

		restoring = true;
		int redpos;
		int greendpos;
		int bluepos;
		int xpos;
		int ypos;
		int fontsizepos;

		try {

			redpos = comando.indexOf("r:");
			// For "r:255 g:..." this takes the characters from after "r:" to the first space:
			// "255".
			String auxRed = comando.substring(redpos + 2,
					comando.indexOf(" ", redpos));
			r = Integer.parseInt(auxRed);

			greendpos = comando.indexOf("g:");
			String auxGreen = comando.substring(greendpos + 2,
					comando.indexOf(" ", greendpos));
			g = Integer.parseInt(auxGreen);

			bluepos = comando.indexOf("b:");
			String auxBlue = comando.substring(bluepos + 2,
					comando.indexOf(" ", bluepos));
			b = Integer.parseInt(auxBlue);

			xpos = comando.indexOf("x:");
			String auxX = comando.substring(xpos + 2, comando
					.indexOf(" ", xpos));
			x = Integer.parseInt(auxX);

			ypos = comando.indexOf("y:");
			String auxY = comando.substring(ypos + 2, comando
					.indexOf(" ", ypos));
			y = Integer.parseInt(auxY);

			fontsizepos = comando.indexOf("tamanho:");
			// 8 is the length of "tamanho:".
			String auxFontSize = comando.substring(fontsizepos + 8, comando
					.indexOf(" ", fontsizepos));
			pendingFontSize = Integer.parseInt(auxFontSize);

		} catch (Exception e) {
			System.out
					.println("[Wrt] inserir Texto: a string de entrada não está de acordo com o padrão esperado\n");
			e.printStackTrace();
		}

		int textopos = comando.indexOf("texto:");
		// Everything after "texto:" is taken, less the trailing space serialize appended.
		String txt = comando.substring(textopos + 6);
		if (txt.endsWith(" ")) txt = txt.substring(0, txt.length() - 1);

		pendingColor = new Color(r, g, b);

		// The colour and size are pushed into the dialog, because createElement reads the colour
		// from the dialog even while restoring.
		setColor(pendingColor);

		setFontSize(pendingFontSize);

		activate();

		insertText(txt, x, y, pendingFontSize);
	}

	/**
	 * "i:3" gives index 3; if the string cannot be parsed, the index stays 0. removeAt logs a new
	 * 501 command of its own.
	 */
	public void removeRecord(String comando) {
		int removerPos;
		int i = 0;

		try {

			removerPos = comando.indexOf("i:");

			String auxI = comando.substring(removerPos + 2);
			i = Integer.parseInt(auxI);

		} catch (Exception e) {
			System.out
					.println("[Wrt] apaga Texto: a string de entrada não está de acordo com o padrão\n");
			e.printStackTrace();
		}

		removeAt(i);
	}

	/**
	 * The dialog has already converted its position fields to canvas pixels.
	 */
	public void commitInsert() {
		setPendingText(dialog.getText());
		editing = false;
		activate();
		insertAt(dialog.getPosX(), dialog.getPosY());
	}

	/**
	 * Both buttons also reach TextDialog, which toggles its visibility. Cancel does nothing here
	 * unless an edit is in progress. In that case pendingText still holds the removed element's
	 * text, so that text is reinserted at the dialog's position.
	 */
	public void actionPerformed(ActionEvent e) {
		String action = e.getActionCommand();
		if (action.equals(Messages.getMessage("msgIns")))
			commitInsert();
		if (action.equals(Messages.getMessage("msgCancel")) && editing) {
			activate();
			insertAt(dialog.getPosX(), dialog.getPosY());
			editing = false;
		}
	}
}
