/*
 * Provides the Exercise menu, whose entries depend on mode: a standalone panel gets history plus
 * create and edit, an embedded one gets only history, and useAnswerMenu switches to history plus
 * answer. onSelect and showHint match labels through Messages.get rather than by array position,
 * so the same code serves all three item arrays.
 */
package pribevex.toolbar;

import exercise.ExerciseDialog;
import pribevex.core.MainPanel;
import pribevex.core.menu.ActionButtons;
import app.util.Messages;

/** Botão Exercício, para a barra de opções superior.
 */
public class ExerciseButton extends ToolButton 
{
  String []historyItems = new String[] {Messages.get("mexExercHistorico")};

  String[] answerItems = new String[] {Messages.get("mexExercHistorico"),
                            separator, Messages.get("mexExercResp"),};

  String[] editorItems = new String[] {Messages.get("mexExercHistorico"),
                            separator, 
                            Messages.get("mexExercCriar"),
                            Messages.get("mexExercEditar"),};

  /** A janela de criação do exercício desta sessão, que Editar Exercício reabre. */
  public ExerciseDialog exercise;

  public ExerciseButton(MainPanel frame) {
    super (Messages.get("mexExerc"),Messages.get("mexExercBarra"));
    super.frame = frame;
    initMenu();
  }


  /**
   * Also clears the stored dialog, so after a re-init Edit builds a new one instead of reopening
   * the old one.
   */
  public void initMenu() {
    exercise = null;

    if (!super.frame.embedded) {
      buttonBar = new ActionButtons( super.frame, editorItems, this );
    }
    else {
      buttonBar = new ActionButtons( super.frame, historyItems, this);
    } 
  }


  public void useAnswerMenu() {
    buttonBar = new ActionButtons ( super.frame, answerItems, this );

  }

  public void onSelect(String cmd)  {
    if (cmd.equals(Messages.get("mexExercHistorico") )) {
      super.frame.closeAll();
      super.frame.showHistory();
    }
    if (cmd.equals(Messages.get("mexExercResp") )) {
      new ExerciseDialog (super.frame, 0);
    }
    if (cmd.equals(Messages.get("mexExercCriar") ) ) {
      // Create always builds a new dialog with argument 1 and replaces the stored one; the answer
      // dialog above uses argument 0 and is not kept.
      exercise = new ExerciseDialog (super.frame, 1);
    }
    // Edit builds the dialog only if none exists; otherwise it makes a hidden one visible, and a
    // visible one is left as it is.
    if (cmd.equals(Messages.get("mexExercEditar") )){
      if (exercise == null) exercise = new ExerciseDialog (super.frame, 1);
      else if (!exercise.isVisible()) exercise.toggleVisible();
    }
  }

  public void showHint(String cmd) {
    if (cmd.equals(Messages.get("mexExercHistorico") )) {
      showStatus(Messages.get("mexExercAjudaExibe"));
    }

    if (cmd.equals(Messages.get("mexExercResp")  )) {
      showStatus(Messages.get("mexExercAjudaResp"));
    }

    if (cmd.equals(Messages.get("mexExercCriar")   )) {
      showStatus(Messages.get("mexExercAjudaGab"));
    }
    if (cmd.equals(Messages.get("mexExercEditar")   )) {
      showStatus(Messages.get("mexExercAjudaGabEd"));
    }
  }
}
