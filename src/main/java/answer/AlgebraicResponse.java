package answer;

import app.math.FunctionExpression;

import pribevex.core.MainPanel;

/**
 * Resposta do tipo "Expressão Matemática" em x: duas expressões são iguais se têm os mesmos
 * valores nos pontos de teste (onde uma não é definida, a outra também não pode ser).
 */
public class AlgebraicResponse extends Response.Item {
	/** Pontos de teste, longe dos inteiros, onde coincidências são mais comuns. */
	static final double[] POINTS = {-2.71, -1.37, -0.43, 0.29, 0.61, 1.53, 2.27, 3.14};

	FunctionExpression expression;

	public AlgebraicResponse(MainPanel context, int index) {
		super(context, index);
	}

	public int getCode() {
		return 602;
	}

	protected boolean interpreta(String text) {
		expression = new FunctionExpression(10);
		return text.length() > 0 && expression.parse(text);
	}

	protected boolean igual(Response.Item other) {
		FunctionExpression e = ((AlgebraicResponse) other).expression;
		int defined = 0;
		for (int i = 0; i < POINTS.length; ++i) {
			double a = expression.evaluate(POINTS[i]), b = e.evaluate(POINTS[i]);
			if (Double.isNaN(a) != Double.isNaN(b))
				return false;
			if (!Double.isNaN(a)) {
				if (a != b && Math.abs(a - b) > 1e-9 * Math.max(1, Math.abs(a)))
					return false;
				defined++;
			}
		}
		return defined > 0;
	}
}
