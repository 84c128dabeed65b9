package calc.app.items;

import app.gui.DrawingKit;
import app.math.FunctionExpression;
import pribevex.core.MainPanel;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Região entre a função superior vars[0] e a inferior vars[1] no intervalo, com a sua área. O
 * estado diz se a região é preenchida ou só contornada.
 */
public class CheckItem extends Item {
	FunctionExpression upper = new FunctionExpression(10);
	FunctionExpression lower = new FunctionExpression(10);
	double from, to;
	boolean state;
	public double area;

	public CheckItem(MainPanel app, String[] vars, double from, double to, boolean mode) {
		super(app, 0);
		upper.parse(resolve(vars[0]));
		lower.parse(resolve(vars[1]));
		this.from = Math.min(from, to);
		this.to = Math.max(from, to);
		state = mode;
		color = new Color(255, 170, 60);
		area = FormulaItem.integrate(upper, this.from, this.to, 1000)
			- FormulaItem.integrate(lower, this.from, this.to, 1000);
	}

	/** Uma animação entra com o seu quadro atual. */
	private String resolve(String name) {
		String frame = app.equations.getItemValue(name);
		return FormulaItem.expressionOf(frame != null ? frame : name);
	}

	public void setState(boolean s) {
		state = s;
	}

	public void paint(Graphics g) {
		DrawingKit canvas = app.getCanvas();
		g.setColor(color);
		int x0 = canvas.toScreenX(from), x1 = canvas.toScreenX(to);
		for (int px = x0; px <= x1; px++) {
			double x = canvas.toWorldX(px);
			int yu = canvas.toScreenY(upper.evaluate(x)), yl = canvas.toScreenY(lower.evaluate(x));
			if (state || px == x0 || px == x1)
				g.drawLine(px, yu, px, yl);
			else {
				g.drawLine(px, yu, px, yu);
				g.drawLine(px, yl, px, yl);
			}
		}
	}
}
