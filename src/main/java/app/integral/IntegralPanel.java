/*
 * Collects the inputs of a definite integral between two curves: an upper and a lower function
 * picked from lists of formula names, and lower and upper bounds typed into text fields that the
 * arrow keys nudge by step. runIntegration clears earlier regions, adds a CheckItem for the chosen
 * names and bounds to the context equations, and records session command 302 with a "from:… to:…
 * modo:… list:…" string. restoreState parses that string back and reruns the same integration.
 */
package app.integral;

import pribevex.core.MainPanel;
import pribevex.core.Palette;
import calc.app.gui.ChoicePanel;
import calc.app.items.CheckItem;
import app.util.NumberFormatter;
import help.topics.ExprValidator;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.StringTokenizer;

public class IntegralPanel extends Panel implements KeyListener {
    Panel functionPanel = new Panel(new GridLayout(0, 1, 0, 4));

    /**
     * This is the amount an arrow key adds or subtracts, e.g. 1 becomes 1.02 with the up key.
     */
    double step = 0.02;

    ChoicePanel lowerFunction, upperFunction;
    TextField lowerField = new TextField("0", 10);
    TextField upperField = new TextField("1", 10);
    MainPanel context;

    Button runBtn = new Button("integrar");
    Dimension intervalSize = new Dimension(192, 60);

    // componentes auxiliares
    Label resTag  = new Label("resultado: ");
    Label resultLabel = new Label();
    Color textColor = Color.black;

    public IntegralPanel(MainPanel context) {
	this.context = context;
	setBackground(Palette.defaultBackground);

	buildUpperFunction();
	buildLowerFunction();
	buildIntervalPanel();

	add(functionPanel);
    }

    private void buildUpperFunction() {
	upperFunction = new ChoicePanel("função superior");
	functionPanel.add(upperFunction);
    }

    private void buildLowerFunction() {
	lowerFunction = new ChoicePanel("função inferior");
	functionPanel.add(lowerFunction);

	// setVariables fills both lists, so the upper ChoicePanel must already exist and
	// buildUpperFunction has to run before this method.
	setVariables(context.equations.getFormulaNames());
    }

    private void buildIntervalPanel() {
	Container intP = new Panel(new GridLayout(1,2,5,0)) {
        	public Dimension getPreferredSize() {
        	    return new Dimension(195-10,20);
        	}
            };

	Container panel = new Panel(new BorderLayout()) {
		public Dimension getPreferredSize() {
		    return intervalSize;
		}

		public void paint(Graphics g) {
		    g.setColor(Color.blue);
		    g.drawString("intervalo de integração", 10, 16);
		    g.setColor(Color.black);
		    g.drawRect(0,0, getSize().width-1, getSize().height-1);
		}

		public Insets getInsets() {
		    return new Insets(0,5,5,4);
		}
	    };

        lowerField.setForeground(textColor);
        upperField.setForeground(textColor);
        lowerField.addKeyListener(this);
        upperField.addKeyListener(this);

	intP.add(lowerField);
	intP.add(upperField);

	panel.add(intP, BorderLayout.SOUTH);
	// The functionPanel uses a GridLayout, which ignores the SOUTH constraint, so the interval
	// panel simply becomes the third cell below the two lists.
	functionPanel.add(BorderLayout.SOUTH, panel);
    }

    public void refreshFunctions(String[] functions) {
	// Selections are kept by position, not by name, so after the lists are rebuilt the same index
	// is chosen again even if the name at it changed.
	int index1 = upperFunction.getSelectedIndex();
	int index2 = lowerFunction.getSelectedIndex();

	upperFunction.clearOptions();
	lowerFunction.clearOptions();

	setVariables(functions);

	upperFunction.selectIndex(index1);
	lowerFunction.selectIndex(index2);
    }

    public void setVariables(String[] vars) {
	// seleção default
	lowerFunction.addOption("< eixo x >");
	if (vars.length > 0) {
	    for (int i=0; i<vars.length; i++) {
		// Only entries that are neither constants, relations nor antiderivative graphs ("\u222b ... dx")
		// are offered, and each one goes into both lists.
		if (!ExprValidator.isConstant(vars[i]) & !ExprValidator.isRelation(vars[i]) & !vars[i].startsWith("\u222b")) {
		    upperFunction.addOption(vars[i]);
		    lowerFunction.addOption(vars[i]);
		}
	    }
	}
    }

    public Insets getInsets() {
	return new Insets(0,10,0,10);
    }

    public Dimension getPreferredSize() {
	return new Dimension(210, 325);
    }

    // parsing do filtro de integrais
    public void restoreState(String input_str) {
	String[] vars = null;

	double from=0, to=0;
	boolean mode = false;

	try {
	    // Each value is read from just after its key up to the next space, e.g. "from:0.0 to:1.0
	    // modo:true list:f g " gives from 0.0, to 1.0, mode true and the list {f, g}.
	    int pos1 = input_str.indexOf("from:");
	    int pos2 = input_str.indexOf(" ", pos1);

	    from = Double.valueOf(input_str.substring(pos1+5,pos2));

	    pos1 = input_str.indexOf("to:");
	    pos2 = input_str.indexOf(" ", pos1);

	    to = Double.valueOf(input_str.substring(pos1+3,pos2));

	    pos1 = input_str.indexOf("modo:");
	    pos2 = input_str.indexOf(" ", pos1);

	    // Boolean.valueOf yields true only for "true" in any letter case; any other text means
	    // false.
	    mode = Boolean.valueOf( input_str.substring(pos1+5,pos2) ).booleanValue();

	    pos1 = input_str.indexOf("list:");
	    vars = parseList(input_str.substring(pos1+5));
	}
	catch (Exception e) {
	    System.out.println("[PInt.pintaRegiao()]  A string de entrada não está de acordo com o padrão esperado\n");
	    e.printStackTrace();
	}

	runIntegration(vars, from, to, mode);
    }

    private String[] parseList(String s) {
	StringTokenizer tk = new StringTokenizer(s, " ", false);
	String[] vars = new String[tk.countTokens()];

	for(int i=0; tk.hasMoreTokens(); i++) {
	    vars[i] = tk.nextToken();
	}
	return vars;
    }

    // --------------- codigo de integração --------------------

    public void runIntegration(String[] vars, double from, double to, boolean mode) {
	// Equal bounds produce no region and no session command.
	if (Math.abs(from-to)>0) {
	    // Regions from earlier integrations are cleared before the new one is added.
	    cancelIntegration();

	    context.equations.addItem(new CheckItem(context, vars, from, to, mode));

	    String arg1 = "from:"+String.valueOf(from)+" ";
	    String arg2 = "to:"+String.valueOf(to)+" ";
	    String arg3 = "modo:"+String.valueOf(mode)+" ";
	    String arg4 = "list:";

	    // Every field and every list entry ends in a space, which restoreState uses as the
	    // terminator when it searches forward for " " and parseList uses as the separator.
	    for(int i=0; i<vars.length; i++) arg4 = arg4+vars[i]+" ";

	    // cria filtro p/ restaurar int
	    context.session.addCommand(302, arg1+arg2+arg3+arg4);
	}
    }

    public void cancelIntegration() {
	context.equations.removeRegions();
    }

    // ================= metodos auxiliares ==================

    double getLowerBound()
    { return parseField(lowerField); }
    double getUpperBound()
    { return parseField(upperField); }

    private double parseField(TextField f) {
	String s = NumberFormatter.format(f.getText());
	// Text that does not parse as a double counts as 0.
	try { return (new Double(s)).doubleValue(); }
	catch(NumberFormatException e) { return 0; }
    }

    String[] getFunctionTexts()
    {
	String s1 = lowerFunction.getSelectedOption();
	// A lower entry containing '<', such as the default "< eixo x >", becomes the function "0";
	// the returned array holds the upper function first, then the lower.
	if (s1.indexOf('<')>-1) s1="0";

	String s2 = upperFunction.getSelectedOption();
	if (s2==null) s2="0";

	return new String[]{s2, s1};
    }

    // Listeners dos textFields ----------------------

    // as setas alteram o valor do campo pelo passo
    public void keyPressed(KeyEvent e) {
	int key = e.getKeyCode();
	TextField tf = (TextField)e.getSource();
	// Unparseable text starts from 0, so "abc" becomes 0.02 after the up key; keys other than the
	// four arrows leave the field unchanged.
	double val = parseField(tf);

	if (key==KeyEvent.VK_LEFT || key==KeyEvent.VK_DOWN) {
	    val -= step;
	    tf.setText(NumberFormatter.format(val));
	}
	if (key==KeyEvent.VK_RIGHT || key==KeyEvent.VK_UP) {
	    val += step; 
	    tf.setText(NumberFormatter.format(val));
	}
    }

    public void keyReleased(KeyEvent e) {}
    public void keyTyped(KeyEvent e) {}
}
