package exercicio;

import answer.Response;

import app.math.FunctionExpression;

import pribevex.core.MainPanel;

/**
 * Resposta do tipo "Número": um número ou uma expressão constante (1/3, sqrt(2), pi), com
 * vírgula ou ponto decimal.
 */
public class RespostaNumerica extends Response.Item {
	double valor;

	public RespostaNumerica(MainPanel context, int index) {
		super(context, index);
	}

	public int getCode() {
		return 601;
	}

	protected boolean interpreta(String text) {
		valor = valor(text);
		return !Double.isNaN(valor);
	}

	protected boolean igual(Response.Item other) {
		return iguais(valor, ((RespostaNumerica) other).valor);
	}

	/**
	 * O valor do texto, ou NaN se ele não for um número. "inf", "infinito" e "\u221e", com ou
	 * sem sinal, são infinitos; uma expressão que depende de x não é um número.
	 */
	public static double valor(String text) {
		String t = text.trim().replace(',', '.');
		String abs = t.startsWith("-") || t.startsWith("+") ? t.substring(1).trim() : t;
		if (abs.equals("inf") || abs.equals("infinito") || abs.equals("\u221e"))
			return t.startsWith("-") ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
		FunctionExpression e = new FunctionExpression(10);
		if (t.length() == 0 || !e.parse(t))
			return Double.NaN;
		double v = e.evaluate(0);
		return v == e.evaluate(1) ? v : Double.NaN;
	}

	/** Iguais até a terceira casa significativa (0.333 e 1/3 são iguais). */
	public static boolean iguais(double a, double b) {
		return a == b || Math.abs(a - b) <= 1e-3 * Math.max(1, Math.max(Math.abs(a), Math.abs(b)));
	}
}
