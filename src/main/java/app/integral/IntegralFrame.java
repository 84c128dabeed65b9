/*
 * Shows a pop-up window titled "Integral Definida" that places an IntegralPanel and a
 * ControlPanel, both built on the same MainPanel, side by side in a center panel fixed at 396 by
 * 200, which pack uses to size the window. Refreshed function-name lists are handed on to the
 * IntegralPanel.
 */
package app.integral;

import pribevex.core.MainPanel;
import pribevex.view.FunctionListListener;
import pribevex.view.PopupFrame;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Panel;

// janela de integral definida
public class IntegralFrame extends PopupFrame implements FunctionListListener {
    IntegralPanel integralPanel;
    ControlPanel controlPanel;
    Panel centerPanel;

    public IntegralFrame(MainPanel context) {
	super("Integral Definida");
	integralPanel = new IntegralPanel(context);

	controlPanel = new ControlPanel(integralPanel, context);

	setLayout(new GridLayout(1,2));

	centerPanel = new Panel(new GridLayout(1, 2)) {
		public Dimension getPreferredSize()
		{ return new Dimension(396, 200); }
	    };

	centerPanel.add(integralPanel);
	centerPanel.add(controlPanel);

	add(centerPanel);
	pack();
    }

    public void refreshItems(String[] funs) {
	integralPanel.refreshFunctions(funs);
    }
}
