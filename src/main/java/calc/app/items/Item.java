package calc.app.items;

import pribevex.core.MainPanel;
import pribevex.core.graph.Drawable;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

/**
 * Um objeto desenhado na área de desenho. index é o índice próprio do item, que escolhe a cor
 * predefinida e pode diferir da posição do item na lista.
 */
public abstract class Item {
	protected MainPanel app;
	public int index;
	protected Color color;
	protected Polygon polygon = new Polygon();

	public Item(MainPanel app, int index) {
		this.app = app;
		this.index = index;
		color = Drawable.getColor(Math.abs(index) % Drawable.getColorNames().length);
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color c) {
		color = c;
	}

	/** Os pontos desenhados da última vez, em pixels. */
	public Polygon getPolygon() {
		return polygon;
	}

	/** Recalcula os pontos para a vista atual; um item sem curva não tem pontos. */
	public void recalculate() {
		polygon = new Polygon();
	}

	public void evaluate() {
		recalculate();
		app.getCanvas().repaint();
	}

	public abstract void paint(Graphics g);
}
