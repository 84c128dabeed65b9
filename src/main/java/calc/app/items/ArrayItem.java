/*
 * Parses a bracketed point list into alternating x and y values. Each paint maps them to pixels
 * and draws a polyline with a dot at each point.
 */
package calc.app.items;

import app.gui.DrawingKit;
import app.util.Messages;
import pribevex.core.MainPanel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.util.StringTokenizer;

/**
 * Lista entre colchetes de pontos, como "[(0,0), (1,2), (2,1)]": os pontos são marcados e ligados
 * em ordem.
 */
public class ArrayItem extends Item {
	String text;
	double[] values;

	public ArrayItem(MainPanel app, String text, int index) {
		super(app, index);
		if (!update(text, color)) throw new RuntimeException(Messages.getMessage("mgErroEA"));
	}

	public boolean update(String newText, Color c) {
		// Brackets, parentheses, commas and spaces are all delimiters, so "[(0,0), (1,2), (2,1)]"
		// yields six numbers, which make three points.
		StringTokenizer tok = new StringTokenizer(newText, "[](), ");
		double[] v = new double[tok.countTokens()];
		try {
			for (int i = 0; i < v.length; i++) v[i] = Double.parseDouble(tok.nextToken());
		} catch (NumberFormatException e) {
			return false;
		}
		// An odd count, as in "[(1,2),(3)]", or no numbers at all rejects the text and keeps the
		// previous values.
		if (v.length < 2 || v.length % 2 != 0) return false;
		text = newText.trim();
		values = v;
		color = c;
		return true;
	}

	public void recalculate() {
		DrawingKit canvas = app.getCanvas();
		Polygon p = new Polygon();
		for (int i = 0; i + 1 < values.length; i += 2)
			p.addPoint(canvas.toScreenX(values[i]), canvas.toScreenY(values[i + 1]));
		polygon = p;
	}

	public void paint(Graphics g) {
		// The polygon is rebuilt on every paint so the points follow zoom and origin changes.
		recalculate();
		g.setColor(color);
		g.drawPolyline(polygon.xpoints, polygon.ypoints, polygon.npoints);
		for (int i = 0; i < polygon.npoints; i++)
			g.fillOval(polygon.xpoints[i] - 3, polygon.ypoints[i] - 3, 7, 7);
	}

	public String toString() {
		return text;
	}
}
