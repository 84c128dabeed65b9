/*
 * Implements the Help menu: contents opens a new Help window and About opens a new AboutDialog on
 * each selection, while search and shortcuts only set the lamentoNImpl status.
 */
package pribevex.toolbar;

import ajuda.Help;

import pribevex.core.MainPanel;
import pribevex.view.AboutDialog;
import pribevex.core.menu.ActionButtons;
import app.util.Messages;

public class HelpButton extends ToolButton {

  /**
   * onSelect and showHint test indexes 0, 1, 3 and 4; index 2 is the separator.
   */
  String items[]=new String[] {
	  Messages.get("majCont"),
	  Messages.get("majBusca"),
	  separator,
	  Messages.get("majAtalhos"),
	  Messages.get("majSobre")};

  public HelpButton(MainPanel frame) {
    super (Messages.get("majAjuda"),Messages.get("majAjudaBarra"));
    this.frame = frame;
    buttonBar=new ActionButtons( frame, items, this );
  }

  public void onSelect(String cmd)  {
    if (cmd.equals(items[0])) {
      new Help();
    }
    if (cmd.equals(items[1])) {
      frame.setStatus(Messages.get("lamentoNImpl"));
    }
    if (cmd.equals(items[3])) {
      frame.setStatus(Messages.get("lamentoNImpl"));
    }
    if (cmd.equals(items[4])) {
      new AboutDialog();
    }
  }

  public void showHint(String cmd)   {
    if (cmd.equals(items[0])) {
      showStatus(Messages.get("majJanAjuda"));
    }
    if (cmd.equals(items[1])) {
      // The hint for search uses the fixed notImplemented text from ToolButton instead of a
      // localized message.
      showStatus(super.notImplemented);
    }
    if (cmd.equals(items[3])) {
      showStatus(Messages.get("majListaAtalhos"));

    }
    if (cmd.equals(items[4])) {
      showStatus(Messages.get("majInformes"));
    }
  }
}
