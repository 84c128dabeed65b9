package app.textedit;

import app.util.NumberFormatter;
import app.gui.AppContext;
import app.gui.TextPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Dialog for entering a text element's content and its position in axis units; shown and disposed
 * alternately by toggleVisible.
 */
public class TextDialog extends Frame implements ActionListener, TextPanel {
	Color color;
	TextArea textArea;
	TextField xInputField;
	TextField yInputField;
	private int fontSize;
	boolean visible;
	AppContext app;

	public int getPosX() {
		// Axis units times the scale give a pixel offset. Non-numeric field text throws
		// NumberFormatException.
		return (int) (Double.valueOf(xInputField.getText()).doubleValue() * app.axes.scale);
	}

	public int getPosY() {
		// Negated because AWT screen y grows downward while the axis y grows upward.
		return (int) (-Double.valueOf(yInputField.getText()).doubleValue() * app.axes.scale);
	}

	public void setPosX(String xval) {
		// Reverse direction from getPosX: pixels back to axis units. The argument must be an
		// integer string.
		double x = Integer.parseInt(xval) / app.axes.scaleFactor();
		xInputField.setText(NumberFormatter.format(x));
	}

	public void setPosY(String yval) {
		double y = Integer.parseInt(yval) / app.axes.scaleFactor();
		// Sign flipped again so a value from getPosY round-trips.
		yInputField.setText(NumberFormatter.format(-y));
	}

	/**
	 * Hiding also disposes the frame. The flag flips on every call, so calls must alternate.
	 */
	public void toggleVisible() {
		if (!visible)
			setVisible(true);
		else {
			setVisible(false);
			dispose();
		}

		visible = !visible;
	}

	public String getText() {
		return textArea.getText();
	}

	public void setText(String txt) {
		textArea.setText(txt);
	}

	public void actionPerformed(ActionEvent e) {
		toggleVisible();
	}

	public Color getColor() {
		return this.color;
	}

	public void setColor(Color c) {
		color = c;
		textArea.setForeground(color);
	}

	public void setFontSize(int fsize) {
		textArea.setFont(new Font("Arial", Font.PLAIN, fsize));
		fontSize = fsize;
	}

	public int getFontSize() {
		return fontSize;
	}
}
