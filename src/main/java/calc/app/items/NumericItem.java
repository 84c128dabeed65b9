package calc.app.items;

import app.util.NumberFormatter;
import pribevex.core.MainPanel;

import java.awt.Polygon;
import java.util.StringTokenizer;

/**
 * Animação: uma expressão com os parâmetros a, b, c, k, m ou n, que percorrem seus intervalos
 * quadro a quadro numa thread própria.
 */
public class NumericItem extends FormulaItem implements Runnable {
	/** Posição da animação no intervalo, de 0 a 1. */
	double phase;
	boolean enabled = true;
	String parsedText;

	public NumericItem(MainPanel app, String text, int index) {
		super(app, text, index, "");
		Thread thread = new Thread(this);
		thread.setDaemon(true);
		thread.start();
	}

	protected String expressionText() {
		return getValueText();
	}

	/** A expressão com cada parâmetro trocado pelo seu valor atual, por exemplo "0.5*x^2". */
	public String getValueText() {
		StringTokenizer tok = new StringTokenizer(text, "()=+*/-^ ", true);
		StringBuffer s = new StringBuffer();
		while (tok.hasMoreTokens()) {
			String token = tok.nextToken();
			if (token.length() == 1 && "abckmn".indexOf(token) > -1) {
				double[] iv = app.interval(token.charAt(0));
				s.append("(" + NumberFormatter.format(iv[0] + phase * (iv[1] - iv[0])) + ")");
			} else {
				s.append(token);
			}
		}
		return s.toString();
	}

	/** O valor do parâmetro a, dentro do seu intervalo. */
	public void setValue(double value) {
		double[] iv = app.interval('a');
		phase = (value - iv[0]) / (iv[1] - iv[0]);
	}

	public void enable() {
		enabled = true;
	}

	public void disable() {
		enabled = false;
	}

	public void recalculate() {
		String current = getValueText();
		boolean newFrame = !current.equals(parsedText);
		if (newFrame) {
			function.parse(expressionOf(current));
			parsedText = current;
		}
		super.recalculate();
		if (newFrame) {
			Polygon p = polygon;
			app.getCanvas().addTrace(new Polygon(p.xpoints, p.ypoints, p.npoints), color);
		}
	}

	/** Avança um quadro por pausa até o item sair da lista. */
	public void run() {
		boolean listed = false;
		for (int tries = 0; listed || tries < 100; tries++) {
			boolean inList = app.equations.getItems().contains(this);
			if (listed && !inList) return;
			listed = inList;
			if (listed && enabled && !app.equations.paused) {
				phase = phase + 0.02;
				if (phase > 1) phase = 0;
				app.getCanvas().repaint();
			}
			try {
				Thread.sleep(app.getCanvas().delay);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
