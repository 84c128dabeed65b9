package app.util;

import java.math.BigDecimal;

/**
 * Normaliza o texto de expressões e escreve números de forma curta.
 */
public class NumberFormatter {
	/**
	 * A forma em que as expressões são guardadas e comparadas: sem espaços nas pontas.
	 */
	public static String format(String text) {
		return text.trim();
	}

	/**
	 * Até quatro casas decimais, sem zeros à direita: 1.0200000001 dá "1.02" e 2.0 dá "2".
	 */
	public static String format(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value)) return String.valueOf(value);
		return new BigDecimal(value).setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
	}
}
