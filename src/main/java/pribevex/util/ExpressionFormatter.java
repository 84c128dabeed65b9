package pribevex.util;

import app.math.FunctionExpression;

/**
 * Texto da derivada de uma expressão em x, como o JCM a escreve: "x^2" dá "2*x".
 */
public class ExpressionFormatter {
	public static String format(String expression) {
		String text = expression.trim();
		// o quadro de uma animação "y=a*x" vem como "y=(0.5)*x"
		if (text.startsWith("y=")) text = text.substring(2);
		FunctionExpression f = new FunctionExpression(10);
		f.parse(text);
		f.differentiate((byte) 1);
		return f.getDerivative();
	}
}
