/*
 * Builds the Calculus menu and turns the command-field text into a graphing or tool action.
 * validateExpression reads the field into the static expression, which showResult and showFunction
 * then use, so it must succeed before those entries act. The tangent and integral-tool entries
 * skip validation and instead create a new view or frame, register it as a listener on the
 * equations and activate it. Plots are logged to the session with codes 300 and 303.
 */
package pribevex.toolbar;

import expression.check.FunctionChecker;
import pribevex.core.MainPanel;
import pribevex.core.menu.ActionButtons;
import app.integral.IntegralFrame;
import pribevex.core.tool.view.IntegralView;
import app.util.Messages;
import pribevex.util.ExpressionFormatter;

/**
 * Botão Cálculo, para a barra de opções superior.
 *
 */
public class CalcButton extends ToolButton {

    private IntegralFrame integralTool;
    private IntegralView integralView;
    /**
     * Static, so the last validated or parsed text is shared by every CalcButton instance.
     */
    private static String expression;
    String items[] = new String[]{
        Messages.get("mcDerVer"), 
        Messages.get("mcTgVer"),
        Messages.get("mcIIVer"),
        separator,
        Messages.get("mcIICalc"),};

    public CalcButton(MainPanel frame) {
        super(Messages.get("mcCalculo"), Messages.get("mcCalculoBarra"));
        super.frame = frame;
        super.buttonBar = new ActionButtons(frame, items, this);
    }

    public void onSelect(String cmd) {
        if (cmd.equals(items[0])) {
            if (validateExpression()) {
                showResult(expression);
            }
        }
        if (cmd.equals(items[1])) {
            openIntegralView();
        }
        if (cmd.equals(items[2])) {
            if (validateExpression()) {
                showFunction();
            }
        }
        if (cmd.equals(items[4])) {
            openIntegralTool();
        }
    }

    /**
     * Lê a expressão do campo de comando e verifica se pode ser usada.
     */
    private boolean validateExpression() {

        expression = super.frame.commandField.getText();

        // Outcomes: empty text sets mcMsgDigEM; text starting with '[' returns false with no
        // message; an animation name is replaced by its current value from equations, or sets
        // mcMsgAnimIni when that value is null; a function is replaced by the checker's parsed
        // form; anything else sets mcMsgErrSintaxe.
        if (expression.length() > 0) {
            if (expression.indexOf('[') == 0) {
                return false;
            } else if (FunctionChecker.isAnimation(expression)) {
                String animation = expression;
                expression = frame.equations.getItemValue(animation);
                if (expression != null) {
                    return true;
                } else {
                    frame.setStatus(Messages.get("mcMsgAnimIni"));
                    return false;
                }

            } else if (FunctionChecker.isFunction(expression)) {
                expression = FunctionChecker.parsedFunction();
                return true;
            } else {
                frame.setStatus(Messages.get("mcMsgErrSintaxe"));
            }
        } else {
            frame.setStatus(Messages.get("mcMsgDigEM"));
        }
        return false;
    }

    /**
     * Cria e ativa a ferramenta de integral.
     */
    public void openIntegralTool() {

        // A fresh frame is created on each selection, and the field holds only the newest one.
        integralTool = new IntegralFrame(super.frame);
        super.frame.equations.addListener(integralTool);
        integralTool.toggleVisible();
    }

    /**
     * Cria e ativa a vista de integral.
     */
    public void openIntegralView() {
        integralView = new IntegralView(super.frame);
        super.frame.equations.addListener(integralView);
        integralView.arm();
    }

    /**
     * Desenha a função atual e envia o comando correspondente.
     */
    public void showFunction() {
        super.frame.equations.plotFunction(expression);
        super.frame.session.addCommand(303, "fx:" + expression);
    }

    public void parseFunction(String str) {

        try {
            // Keeps everything after the first "fx:", so "303 fx:x^2" gives "x^2". If the marker
            // is absent, indexOf gives -1 and the text from index 2 on is kept. A throw leaves
            // expression as it was, and the current expression is plotted either way.
            expression = str.substring(str.indexOf("fx:") + 3);
        } catch (Exception e) {
            System.err.println(
                    "[MC.desenhaIntegralInd()] A string de entrada não está de acordo com o padrão esperado: " + e);
            e.printStackTrace();
        }

        showFunction();
    }

    public void showResult(String expression) {

        // The formatted text is what gets plotted, while the session logs the unformatted input
        // with code 300.
        String derivative = ExpressionFormatter.format(expression);
        try {
            System.out.println("MCal: " + derivative);
            super.frame.equations.addExpression(derivative);
            frame.session.addCommand(300, expression);
        } catch (Exception e) {
        }
    }

    public void showHint(String cmd) {
        if (cmd.equals(items[0])) {
            showStatus(Messages.get("mcMsgDesGrafDer"));
        }
        if (cmd.equals(items[1])) {
            showStatus(Messages.get("mcMsgMostraTg"));
        }
        if (cmd.equals(items[2])) {
            showStatus(Messages.get("mcMsgMostraInt"));
        }
        if (cmd.equals(items[4])) {
            showStatus(Messages.get("mcMsgMostraPII"));
        }
    }
}
