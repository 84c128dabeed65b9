package pribevex.util;

import app.math.FunctionExpression;
import calc.app.items.FormulaItem;

/**
 * Texto da derivada de uma expressão em x, como o JCM a escreve: "x^2" dá "2*x". Um expoente
 * negativo vai entre parênteses ("x^-0.5" dá "x^(-0.5)"), que é como o analisador o lê.
 */
public class ExpressionFormatter {
	public static String format(String expression) {
		// o quadro de uma animação "y=a*x" vem como "y=(0.5)*x"
		String text = FormulaItem.expressionOf(expression);
		FunctionExpression f = new FunctionExpression(10);
		f.parse(text);
		f.differentiate((byte) 1);
		return f.getDerivative().replaceAll("\\^-([0-9.]+)", "^(-$1)");
	}
}
