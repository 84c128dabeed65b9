package pribevex.core.tool.view;

import app.gui.DrawingKit;
import app.math.FunctionExpression;
import app.util.Messages;
import app.util.NumberFormatter;
import calc.app.items.Drawable;
import calc.app.items.FormulaItem;
import pribevex.core.MainPanel;
import pribevex.view.FunctionListListener;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Ferramenta de reta tangente: um clique perto de um gráfico escolhe a função e o ponto, e a reta
 * tangente ali é desenhada. O comando 301, com o argumento "x:1 f:x^2", a desenha de novo.
 */
public class IntegralView implements FunctionListListener, Drawable {
	MainPanel frame;
	String[] functions;

	public IntegralView(MainPanel frame) {
		this.frame = frame;
		functions = frame.equations.getFormulaNames();
	}

	/** Passa a esperar o clique na área de desenho. */
	public void arm() {
		frame.getCanvas().controller.setScene(this);
		frame.getCanvas().repaint();
	}

	public void refreshItems(String[] newItems) {
		functions = newItems;
	}

	/** Um clique basta: a cena termina e finish desenha a tangente. */
	public boolean processClick(int x, int y) {
		return false;
	}

	/**
	 * Escolhe a função cujo gráfico passa, na vertical, a menos de 6 pixels do clique; uma animação
	 * entra com o seu quadro atual. Um clique longe de todos só encerra a ferramenta.
	 */
	public void finish(int px, int py) {
		DrawingKit canvas = frame.getCanvas();
		double x = canvas.toWorldX(px);
		String best = null;
		int distance = 6;
		for (int i = 0; i < functions.length; i++) {
			String text = frame.equations.getItemValue(functions[i]);
			if (text == null) text = functions[i];
			text = FormulaItem.expressionOf(text);
			FunctionExpression f = new FunctionExpression(10);
			if (f.parse(text) && Math.abs(canvas.toScreenY(f.evaluate(x)) - py) < distance) {
				distance = Math.abs(canvas.toScreenY(f.evaluate(x)) - py);
				best = text;
			}
		}
		if (best != null) apply("x:" + NumberFormatter.format(x) + " f:" + best);
	}

	public void release() {
		// nada a liberar: a tangente fica em canvas.markers
	}

	public void draw(Graphics g) {
		g.setColor(Color.gray);
		g.drawString(Messages.get("mcMsgMostraTg"), 5, frame.getCanvas().getHeight() - 5);
	}

	/** Desenha a tangente dada por "x:N f:expressão" (a expressão vai até o fim) e grava 301. */
	public void apply(String arg) {
		int i = arg.indexOf("x:");
		double x0 = Double.parseDouble(arg.substring(i + 2, arg.indexOf(" ", i)));
		String text = arg.substring(arg.indexOf("f:") + 2).trim();
		FunctionExpression f = new FunctionExpression(10);
		f.parse(text);
		f.differentiate((byte) 1);
		double m = f.evaluateDerivative(x0), b = f.evaluate(x0) - m * x0;
		String intercept = NumberFormatter.format(b);
		String line = NumberFormatter.format(m) + "*x" + (intercept.startsWith("-") ? "" : "+") + intercept;
		DrawingKit canvas = frame.getCanvas();
		try {
			FormulaItem tangent = new FormulaItem(frame, line, 0, "");
			tangent.setColor(Color.black);
			canvas.markers.addElement(tangent);
		} catch (RuntimeException e) {
			// derivada indefinida no ponto
			frame.setStatus(e.getMessage());
			return;
		}
		frame.session.addCommand(301, "x:" + NumberFormatter.format(x0) + " f:" + text);
		canvas.repaint();
	}
}
