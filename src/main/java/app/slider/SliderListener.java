package app.slider;

import pribevex.core.MainPanel;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class SliderListener implements AdjustmentListener {
	//Controlador Slider
	SliderPanel panel;
	MainPanel app;
	double value;

	/**
	 * The event is not read, so applyInput can pass null.
	 */
	public void adjustmentValueChanged(AdjustmentEvent e) {
		value = panel.getValue();
		// A valid value shows in black again after the red invalid message.
		panel.getTextField().setForeground(java.awt.Color.black);
		panel.getTextField().setText(String.valueOf(value));

		try {
			// Exceptions from the target are swallowed so the slider and text field keep updating.
			app.setValue(value);
		} catch (Exception se) {
		}
	}
}
