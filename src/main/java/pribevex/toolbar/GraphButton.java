/*
 * Implements the Graph menu and also plots on Enter in the command field, since the constructor
 * registers itself as that field's listener. actionPerformed tells the two sources apart: the
 * toolbar button opens the menu through ToolButton, and the field plots its text. Menu entries act
 * on the equations history and log each change to the session with a numeric code.
 */
package pribevex.toolbar;

import pribevex.core.MainPanel;
import pribevex.view.FunctionEditor;
import pribevex.core.menu.ActionButtons;
import app.util.Messages;
import app.util.NumberFormatter;

import java.awt.TextField;
import java.awt.event.ActionEvent;

/**
 * Botão Gráfico, para a barra de opções superior.
 */
public class GraphButton extends ToolButton {

    /**
     * The shared command field from the main panel; several entries read or clear its text.
     */
    TextField textField;

    /**
     * Indexes 0, 1, 3, 5, 6, 7, 9 and 11 are tested in onSelect and showHint, so separators must
     * keep their positions.
     */
    String labels[] = new String[] {
        Messages.get("mgDes"),
        Messages.get("mgDesTodos"),
        separator, 
        Messages.get("mgEditaExp"),
        separator, 
        Messages.get("mgEsconder"),
        Messages.get("mgEsconderUlt"),
        Messages.get("mgEsconderTodos"),
        separator, 
        Messages.get("mgRemoverTodos"),
        separator, 
        Messages.get("mgNovaSes")};

    public GraphButton(MainPanel frame) {
        super(Messages.get("mgGrf"),Messages.get("mgGrfBarra"));
        super.frame = frame;
        textField = frame.getCommandField();
        textField.addActionListener(this);
        buttonBar = new ActionButtons(frame, labels, this);
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        // Both branches are checked independently, but the button and the field are distinct
        // sources, so at most one runs.
        if (source == button) {
            super.actionPerformed(e);
        }
        if (source == textField) {
            plot(textField.getText());
        }
    }

    public void onSelect(String cmd) {
        if (cmd.equals(labels[0])) {
            plot(textField.getText());
        }
        if (cmd.equals(labels[1])) {
            super.frame.equations.undoAll();
            // Each history action is followed by its own numeric code to session: 1 here, 2
            // and 5 for hiding, 4 for removal, 3 from addExpression. Keep each code paired with
            // its action.
            super.frame.session.addCommand(1,"");
        }
        if (cmd.equals(labels[3])) {
            new FunctionEditor(super.frame);
        }
        if (cmd.equals(labels[5])) {
            // Entry 5 sends the field text through addExpression, which removes the matching item
            // from equations and logs code 3, then empties the field.
            addExpression(textField.getText());
            textField.setText("");
        }
        if (cmd.equals(labels[6])) {
            super.frame.equations.removeLast();
            super.frame.session.addCommand(2,"");
        }
        if (cmd.equals(labels[7])) {
            super.frame.equations.clearItems();
            super.frame.session.addCommand(5,"");
        }
        // Remove-all clears the field, the equations and the canvas before logging code 4.
        if (cmd.equals(labels[9])) {
            textField.setText("");
            super.frame.equations.clear();
            super.frame.getCanvas().clear();
            super.frame.session.addCommand(4,"");
        }
        if (cmd.equals(labels[11])) {
            // New session resets the session and logs no code.
            super.frame.session.resetSession();
        }
    }

    public void addExpression(String str) {
        // The same normalized string goes to the history and to session, so both hold
        // identical text.
        String normalized=NumberFormatter.format(str);
        super.frame.equations.removeItem(normalized);
        super.frame.session.addCommand(3,normalized);
    }


    /**
     * Empty text only sets the mgDigEA status; any exception from addExpression is caught and
     * reported as mgErroEA, so a bad expression never propagates out of this method.
     */
    public void plot(String str) {
        if (str.length() > 0) {
            try {
                super.frame.equations.addExpression(str);
            } catch (Exception e) {
                super.frame.setStatus(Messages.get("mgErroEA"));
                e.printStackTrace();
            }
        } else {
            super.frame.setStatus(Messages.get("mgDigEA"));
        }
    }

    public void showHint(String cmd) {
        if (cmd.equals(labels[0])) {
            showStatus(Messages.get("mgDesEdicao"));
        }
        if (cmd.equals(labels[1])) {
            showStatus(Messages.get("mgDesTodosOcultos"));
        }
        if (cmd.equals(labels[3])) {
            showStatus(Messages.get("mgMsgJanFun"));
        }
        if (cmd.equals(labels[5])) {
            showStatus(Messages.get("mgMsgEscondeGrafEdicao"));
        }
        if (cmd.equals(labels[6])) {
            showStatus(Messages.get("mgMsgEscondeUltDes"));
        }
        if (cmd.equals(labels[7])) {
            showStatus(Messages.get("mgMsgEscondeTodos"));
        }
        if (cmd.equals(labels[9])) {
            showStatus(Messages.get("mgMsgRemoverTodos"));
        }
        if (cmd.equals(labels[11])) {
            showStatus(Messages.get("mgMsgIniNovaSes"));
        }        
    }
}
