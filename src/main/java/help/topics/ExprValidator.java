package help.topics;

import app.math.FunctionExpression;
import calc.app.items.FormulaItem;

/**
 * Classifica o texto de uma expressão.
 */
public class ExprValidator {
	/** Um número, como "3" ou "-0.5". */
	public static boolean isNumber(String text) {
		try {
			Double.parseDouble(text.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** Uma expressão válida que não depende de x, como "2*pi". */
	public static boolean isConstant(String text) {
		FunctionExpression f = new FunctionExpression(10);
		if (isNumber(text)) return true;
		if (!f.parse(text)) return false;
		return f.evaluate(0) == f.evaluate(1) && f.evaluate(1) == f.evaluate(-2.5);
	}

	/** Uma relação, com "=", "<" ou ">", que não seja da forma "y=...". */
	public static boolean isRelation(String text) {
		String s = FormulaItem.expressionOf(text);
		return s.indexOf('=') > -1 || s.indexOf('<') > -1 || s.indexOf('>') > -1;
	}
}
