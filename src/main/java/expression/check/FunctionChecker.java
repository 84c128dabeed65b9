package expression.check;

import app.math.FunctionExpression;
import app.util.NumberFormatter;
import calc.app.items.FormulaItem;

import java.util.StringTokenizer;

/**
 * Verifica o texto do campo de comando antes de um cálculo.
 */
public class FunctionChecker {
	/** O último texto aceito por isFunction, sem o "y=" do início. */
	private static String function;

	/** Uma animação: a, b, c, k, m ou n aparece como palavra inteira ("ab" não conta). */
	public static boolean isAnimation(String text) {
		StringTokenizer tok = new StringTokenizer(text, "()=+*/-^ ", true);
		while (tok.hasMoreTokens()) {
			String token = tok.nextToken();
			if (token.length() == 1 && "abckmn".indexOf(token) > -1) return true;
		}
		return false;
	}

	/** Uma expressão em x que FunctionExpression analisa; "y=" no início é aceito. */
	public static boolean isFunction(String text) {
		String s = NumberFormatter.format(FormulaItem.expressionOf(text));
		if (!new FunctionExpression(10).parse(s)) return false;
		function = s;
		return true;
	}

	public static String parsedFunction() {
		return function;
	}
}
