package calc.app.items;

import app.util.NumberFormatter;
import pribevex.core.MainPanel;

import java.awt.Graphics;

/**
 * Parâmetro com nome e valor, ligado pelo índice a uma equação; escrito no canto quando marcado.
 */
public class ParameterItem extends LabelItem {
	double value;
	boolean flag;

	public ParameterItem(MainPanel app, String name, int index, double value) {
		super(app, name, index);
		this.value = value;
	}

	public void setValue(double v) {
		value = v;
	}

	public void setFlag(boolean state) {
		flag = state;
	}

	public String text() {
		return NumberFormatter.format(value);
	}

	public String expression() {
		return name + "=" + text();
	}

	public String displayText() {
		return name + " = " + text();
	}

	public void paint(Graphics g) {
		if (flag) {
			g.setColor(color);
			g.drawString(displayText(), 5, 15 * (index + 1));
		}
	}
}
