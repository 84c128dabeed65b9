package calc.app.items;

import app.gui.DrawingKit;
import app.math.FunctionExpression;
import app.util.Messages;
import pribevex.core.MainPanel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

/**
 * Gráfico de uma expressão em x, analisada por FunctionExpression. "y=" no início é aceito. Com
 * antiderivative, desenha a integral da expressão a partir de 0.
 */
public class FormulaItem extends Item {
	protected String text;
	protected FunctionExpression function = new FunctionExpression(10);
	public boolean antiderivative;

	public FormulaItem(MainPanel app, String text, int index, String modifiers) {
		super(app, index);
		this.text = text.trim();
		if (!function.parse(expressionOf(expressionText())))
			throw new RuntimeException(Messages.getMessage("mgErroEA"));
		applyModifiers(modifiers);
	}

	/** O texto que é analisado; uma animação troca seus parâmetros pelos valores atuais. */
	protected String expressionText() {
		return text;
	}

	/** O texto sem espaços nas pontas e sem um "y=" no início. */
	public static String expressionOf(String s) {
		s = s.trim();
		if (s.startsWith("y=")) return s.substring(2);
		return s;
	}

	/** Um nome de cor entre aspas, em português (cores predefinidas) ou em inglês. */
	private void applyModifiers(String modifiers) {
		int i = modifiers.indexOf('"');
		if (i < 0) return;
		String name = modifiers.substring(i + 1, modifiers.indexOf('"', i + 1)).trim();
		String[] names = pribevex.core.graph.Drawable.getColorNames();
		for (int k = 0; k < names.length; k++)
			if (names[k].equalsIgnoreCase(name)) color = pribevex.core.graph.Drawable.getColor(k);
		try {
			color = (Color) Color.class.getField(name.toLowerCase()).get(null);
		} catch (Exception e) {
		}
	}

	public boolean update(String expression, Color c) {
		String old = text;
		text = expression.trim();
		if (!function.parse(expressionOf(expressionText()))) {
			text = old;
			function.parse(expressionOf(expressionText()));
			return false;
		}
		color = c;
		app.getCanvas().repaint();
		return true;
	}

	public double value(double x) {
		return function.evaluate(x);
	}

	/** Integral de a até b pela regra de Simpson com n (par) subintervalos. */
	public static double integrate(FunctionExpression f, double a, double b, int n) {
		double h = (b - a) / n, sum = f.evaluate(a) + f.evaluate(b);
		for (int i = 1; i < n; i++)
			sum += (i % 2 == 1 ? 4 : 2) * f.evaluate(a + i * h);
		return sum * h / 3;
	}

	public void recalculate() {
		DrawingKit canvas = app.getCanvas();
		Polygon p = new Polygon();
		int w = canvas.getWidth();
		double y = 0;
		for (int px = 0; px <= w; px += 2) {
			double x = canvas.toWorldX(px);
			if (!antiderivative)
				y = value(x);
			else if (px == 0 || Double.isNaN(y))
				y = integrate(function, 0, x, 200);
			else
				y = y + integrate(function, canvas.toWorldX(px - 2), x, 2);
			if (!Double.isNaN(y) && !Double.isInfinite(y) && Math.abs(y * canvas.scale) < 1e6)
				p.addPoint(px, canvas.toScreenY(y));
		}
		polygon = p;
	}

	public void paint(Graphics g) {
		recalculate();
		g.setColor(color);
		Polygon p = polygon;
		int h = app.getCanvas().getHeight();
		for (int i = 1; i < p.npoints; i++) {
			// pontos vizinhos apenas; um salto maior que a altura é uma assíntota
			if (p.xpoints[i] - p.xpoints[i-1] <= 2 && Math.abs(p.ypoints[i] - p.ypoints[i-1]) < h)
				g.drawLine(p.xpoints[i-1], p.ypoints[i-1], p.xpoints[i], p.ypoints[i]);
		}
	}

	public String toString() {
		return antiderivative ? "\u222b " + text + " dx" : text;
	}
}
