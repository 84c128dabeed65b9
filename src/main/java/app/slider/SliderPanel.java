/*
 * A horizontal scrollbar with a text field on its east side, used to pick a double within a range.
 * Scrollbar positions are integers: the value times inputScale, which is 100. getValue divides by
 * valueScale to get the value back. Moving the scrollbar fires the SliderListener, which writes
 * the value into the field and passes it to the MainPanel. Pressing Enter in the field parses the
 * typed value, checks the range, moves the scrollbar and calls the same listener directly.
 */
package app.slider;

import app.gui.TextPanel;

import pribevex.core.MainPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SliderPanel extends Panel implements ActionListener, TextPanel {
	private int minPos;
	private int maxPos;
	Scrollbar scrollbar;
	TextField textField;
	double valueScale;
	double inputScale;
	public SliderListener listener;

	public SliderPanel(MainPanel app) {
		setLayout(new BorderLayout());
		inputScale = 100;
		valueScale = 100;
		scrollbar = new Scrollbar(Scrollbar.HORIZONTAL);
		textField = new TextField(8);
		listener = new SliderListener();
		listener.panel = this;
		listener.app = app;
		scrollbar.addAdjustmentListener(listener);
		textField.addActionListener(this);
		add("Center", scrollbar);
		add("East", textField);
	}

	public Dimension getPreferredSize() {
		return new Dimension(0, 20);
	}

	public void setRange(double min, double max) {
		// Bounds are stored scaled and truncated: a range of 0.5 to 2 gives minPos 50 and maxPos
		// 200.
		minPos = (int) (min * inputScale);
		maxPos = (int) (max * inputScale);
		scrollbar.setValues(minPos, 0, minPos, maxPos + 1);
		// minPos is already scaled, and setDisplayValue divides it by valueScale, so the field
		// shows the minimum: 50 is shown as 0.5.
		setDisplayValue(minPos);
	}

	public double getValue() {
		return scrollbar.getValue() / valueScale;
	}

	public void setDisplayValue(double v) {
		textField.setText(String.valueOf(v / valueScale));
	}

	public TextField getTextField() {
		return textField;
	}

	public Insets getInsets() {
		return new Insets(1, 2, 1, 2);
	}

	public void actionPerformed(ActionEvent event) {
		applyInput();
	}

	void applyInput() {
		try {
			// Typed text "1.257" gives v = 125.7, which is checked against the scaled bounds and
			// then truncated to position 125.
			double v = inputScale * Double.valueOf(textField.getText());
			if (v < minPos || v > maxPos)
				showInvalid();
			else {
				scrollbar.setValue((int) v);
				// The listener never reads its event, so passing null lets the typed value reach
				// the field and the app the same way a scrollbar move does.
				listener.adjustmentValueChanged(null);
			}
		} catch (Exception e) {
			// Text that is not a number ends up here, and so does an empty field.
			showInvalid();
		}
	}

	private void showInvalid() {
		textField.setForeground(Color.red);
		textField.setText("valor inv\u00e1lido");
		textField.selectAll();
	}
}
