package answer;

import exercicio.RespostaNumerica;

import pribevex.core.MainPanel;

/**
 * Resposta do tipo "Intervalo Numérico": [a, b], ]a, b[ ou (a, b), e as misturas; '[' à
 * esquerda e ']' à direita fecham o extremo. Com vírgula decimal os extremos se separam por ';'.
 */
public class IntervalResponse extends Response.Item {
	double lower, upper;
	boolean lowerClosed, upperClosed;

	public IntervalResponse(MainPanel context, int index) {
		super(context, index);
	}

	public int getCode() {
		return 604;
	}

	protected boolean interpreta(String text) {
		if (text.length() < 2 || "[(]".indexOf(text.charAt(0)) < 0
				|| "])[".indexOf(text.charAt(text.length() - 1)) < 0)
			return false;
		lowerClosed = text.charAt(0) == '[';
		upperClosed = text.charAt(text.length() - 1) == ']';
		text = text.substring(1, text.length() - 1);
		int sep = text.indexOf(';') >= 0 ? text.indexOf(';') : text.indexOf(',');
		if (sep < 0)
			return false;
		lower = RespostaNumerica.valor(text.substring(0, sep));
		upper = RespostaNumerica.valor(text.substring(sep + 1));
		return !Double.isNaN(lower) && !Double.isNaN(upper);
	}

	protected boolean igual(Response.Item other) {
		IntervalResponse i = (IntervalResponse) other;
		return lowerClosed == i.lowerClosed && upperClosed == i.upperClosed
			&& RespostaNumerica.iguais(lower, i.lower) && RespostaNumerica.iguais(upper, i.upper);
	}
}
