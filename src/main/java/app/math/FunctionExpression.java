package app.math;

import a.a.a.a.b_2;
import a.a.a.a.f_2;
import a.a.a.a.j;

import edu.hws.jcm.data.Expression;
import edu.hws.jcm.data.Value;

public class FunctionExpression implements Cloneable {

	private String expressionText;
	private  j parser;
	private Expression expression;
	private b_2 xVariable;
	private b_2 yVariable;
	private Expression derivative;
	
	public FunctionExpression(int decimal_base) {
		parser = new j(1026);
		parser.A("trunc");
		parser.A("round");
		xVariable = new b_2("x");
    	yVariable = new b_2("y");
    	parser.a(xVariable);
    	parser.a(yVariable);
	}
	
	/**
	 * Returns false when parsing fails. expressionText takes the new text even then, while
	 * expression keeps the last text that parsed.
	 */
	public boolean parse(String text) {
		expressionText = text;
		try {
			expression = parser.a(text);
			return true;
		} 
		catch (f_2 e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Call only after a successful parse; before that, expression is null.
	 */
	public double evaluate(double x) {
    	xVariable.a(x);
		return ((Value) expression).getVal();
    }

	/**
	 * Order 2 gives the second derivative; any other value gives the first.
	 */
	public void differentiate(byte order) {
		derivative = expression.derivative(xVariable);
		if (order==2) 
			derivative = derivative.derivative(xVariable);
	}
	public double evaluateDerivative(double x) {
		xVariable.a(x);
		return ((Value) derivative).getVal();
	}
	
	public String getDerivative() {
		return String.valueOf( derivative);
	}

}
