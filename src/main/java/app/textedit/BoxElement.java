/*
 * An abstract positioned rectangle for canvas items. Subclasses draw the content and keep width
 * and height up to date. This class holds the top-left corner and does moving and hit testing.
 */
package app.textedit;

import calc.app.items.Item;

import java.awt.Color;
import java.awt.Graphics;

abstract class BoxElement extends Item {
	int posX;
	int posY;
	int width;
	int height;

	public BoxElement() {
		super(null, 1);
	}

	abstract void drawContent(Graphics g);

	public abstract void paint(Graphics g);

	void setPosition(int x, int y) {
		posX = x;
		posY = y;
	}

	void moveBy(int dx, int dy) {
		posX = posX + dx;
		posY = posY + dy;
	}

	public int getX() {
		return posX;
	}

	public int getY() {
		return posY;
	}

	public void setColor(Color c) {

	}

	boolean contains(int x, int y) {

		// The bounds are half-open: with posX 10 and width 20, x from 10 to 29 is inside and 30 is
		// not.
		if (x < posX || x >= posX + width || y < posY || y >= posY + height)
			return false;
		else
			return true;
	}

}
