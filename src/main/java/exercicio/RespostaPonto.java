/*
 * Parses an ordered-pair answer into two numbers and compares pairs coordinate by coordinate,
 * using RespostaNumerica for each coordinate's value and its tolerance.
 */
package exercicio;

import answer.Response;

import pribevex.core.MainPanel;

/**
 * Resposta do tipo "Par Ordenado": (x, y), parênteses opcionais; com vírgula decimal as
 * coordenadas se separam por ';'.
 */
public class RespostaPonto extends Response.Item {
	double x, y;

	public RespostaPonto(MainPanel context, int index) {
		super(context, index);
	}

	public int getCode() {
		return 603;
	}

	protected boolean interpreta(String text) {
		if (text.startsWith("(") && text.endsWith(")"))
			text = text.substring(1, text.length() - 1);
		// A ';' takes precedence over ',', so "(1,5; 2)" splits at ';' into "1,5" and " 2", giving
		// x = 1.5 and y = 2.
		int sep = text.indexOf(';') >= 0 ? text.indexOf(';') : text.indexOf(',');
		if (sep < 0)
			return false;
		x = RespostaNumerica.valor(text.substring(0, sep));
		y = RespostaNumerica.valor(text.substring(sep + 1));
		return !Double.isNaN(x) && !Double.isNaN(y);
	}

	protected boolean igual(Response.Item other) {
		RespostaPonto p = (RespostaPonto) other;
		return RespostaNumerica.iguais(x, p.x) && RespostaNumerica.iguais(y, p.y);
	}
}
