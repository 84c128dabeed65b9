package calc.app.items;

import pribevex.core.MainPanel;

import java.awt.Graphics;

/**
 * Nome de uma variável, escrito no canto da área de desenho na linha do seu índice.
 */
public class LabelItem extends Item {
	String name;

	public LabelItem(MainPanel app, String name, int index) {
		super(app, index);
		this.name = name;
	}

	public void paint(Graphics g) {
		g.setColor(color);
		g.drawString(toString(), 5, 15 * (index + 1));
	}

	public String toString() {
		return name;
	}
}
