package app.integral;

import pribevex.core.MainPanel;
import pribevex.core.Palette;
import calc.app.items.CheckItem;
import app.util.NumberFormatter;

import java.awt.Checkbox;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

/**
 * Controles da integral definida: o modo da região (preenchida ou só contornada), o botão
 * "integrar" e a área calculada.
 */
public class ControlPanel extends Panel implements ActionListener, ItemListener {
    IntegralPanel panel;
    MainPanel context;
    Checkbox modeBox = new Checkbox("preencher a região", true);

    public ControlPanel(IntegralPanel panel, MainPanel context) {
	this.panel = panel;
	this.context = context;
	setLayout(new GridLayout(0, 1, 0, 4));
	setBackground(Palette.defaultBackground);

	modeBox.addItemListener(this);
	panel.runBtn.addActionListener(this);

	add(modeBox);
	add(panel.runBtn);
	add(panel.resTag);
	add(panel.resultLabel);
    }

    // "integrar": desenha a região e mostra a sua área
    public void actionPerformed(ActionEvent e) {
	panel.runIntegration(panel.getFunctionTexts(), panel.getLowerBound(), panel.getUpperBound(), modeBox.getState());

	Vector items = context.equations.getItems();
	panel.resultLabel.setText("");
	for (int i=0; i<items.size(); i++)
	    if (items.elementAt(i) instanceof CheckItem)
		panel.resultLabel.setText(NumberFormatter.format(((CheckItem)items.elementAt(i)).area));
	context.getCanvas().repaint();
    }

    // o modo vale também para a região já desenhada
    public void itemStateChanged(ItemEvent e) {
	context.equations.setRegionsState(modeBox.getState());
	context.getCanvas().repaint();
    }
}
