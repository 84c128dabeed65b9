/*
 * Parses a formula in x and y with a JCM parser, evaluates it at a given x, and computes and
 * evaluates its first or second x-derivative. Calls must run in order: parse, then evaluate or
 * differentiate, then evaluateDerivative or getDerivative.
 */
package app.math;

import edu.hws.jcm.data.ParseError;
import edu.hws.jcm.data.Parser;
import edu.hws.jcm.data.Variable;

import edu.hws.jcm.data.Expression;

public class FunctionExpression implements Cloneable {

	private String expressionText;
	private  Parser parser;
	private Expression expression;
	private Variable xVariable;
	private Variable yVariable;
	private Expression derivative;
	
	public FunctionExpression(int decimal_base) {
		parser = new Parser(Parser.STANDARD_FUNCTIONS | Parser.OPTIONAL_STARS | Parser.BOOLEANS);
		// Because trunc and round are removed, formulas that use them fail to parse.
		parser.remove("trunc");
		parser.remove("round");
		xVariable = new Variable("x");
    	yVariable = new Variable("y");
    	parser.add(xVariable);
    	parser.add(yVariable);
	}
	
	public boolean parse(String text) {
		expressionText = text;
		try {
			expression = parser.parse(text);
			return true;
		} 
		catch (ParseError e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public double evaluate(double x) {
    	xVariable.setVal(x);
		return expression.getVal();
    }

	public void differentiate(byte order) {
		derivative = expression.derivative(xVariable);
		// Any order other than 2 yields the first derivative.
		if (order==2) 
			derivative = derivative.derivative(xVariable);
	}
	public double evaluateDerivative(double x) {
		xVariable.setVal(x);
		return derivative.getVal();
	}
	
	public String getDerivative() {
		return String.valueOf( derivative);
	}

}
