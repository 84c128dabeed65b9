/*
 * Base class for the toolbar buttons: each wraps an AWT Button, shows its hint on hover, and on
 * click positions its ActionButtons menu under the button and hands it to the frame for tracking.
 * Subclasses must set frame and buttonBar in their constructors, since activate and showStatus use
 * them. The static armed flag is shared by all buttons; once any menu is open, hovering over
 * another button opens that button's menu, until disarm clears the flag.
 */
package pribevex.toolbar;

import pribevex.core.MainPanel;
import pribevex.core.Palette;
import pribevex.core.menu.ActionButtons;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public abstract class ToolButton implements ActionListener, MouseListener {

  protected String hint;
  protected MainPanel frame;
  protected Button button;
  ActionButtons buttonBar;

  protected String separator         = "separador";
  protected String notImplemented    = "Funcionalidade não implementada na versão atual";

  private static boolean armed = false;
  /**
   * Static counter that gives each new button its creation index, which activate reduces modulo 6
   * to a toolbar column.
   */
  private static int counter = 0;
  int index;

  public ToolButton (String label,String dica) {
    button = new Button(label);
    button.setBackground(Palette.selectionColor);
    button.addActionListener(this);
    button.addMouseListener(this);
    this.hint = dica;
    index = counter++;
  }

  public abstract void onSelect(String cmd);
  public abstract void showHint(String cmd);

  protected void showStatus(String msg) {
    frame.setStatus(msg);
  }

  public Button getButton() {
    return button;
  }

  public void actionPerformed(ActionEvent e) {
    activate();
  }

  private void activate(){
    frame.stopTracking();
    // Posiciona o menu sob o botão, descontando a borda esquerda
    int previousCommandButtonsWidths = - 2;
    // Assumes equal-width buttons: the third button (index 2) at width 80 gets 2 * 80 - 2 = 158.
    previousCommandButtonsWidths += button.getBounds().width*(index%6);

    buttonBar.setPosition(previousCommandButtonsWidths);
    frame.track (buttonBar);
    arm();
  }

  private void arm() {
    armed=true;
  }

  public void disarm() {
    armed=false;
  }

  public void mousePressed(MouseEvent e) {}
  public void mouseReleased(MouseEvent e) {}
  public void mouseClicked(MouseEvent e){}

  public void mouseExited(MouseEvent e) {
    button.setFont(Palette.fontPlain12Alt);
    frame.setStatus("pribeVex - http://www.graphs.example/pribevex");
  }

  public void mouseEntered(MouseEvent e) {
    button.setFont(Palette.fontButtonSelected);
    frame.setStatus(hint);
    // Com um menu já aberto, passar o mouse abre o menu deste botão
    if (armed) {
      activate();
    }
  }
}
