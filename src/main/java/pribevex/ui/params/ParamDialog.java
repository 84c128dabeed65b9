/*
 * A popup frame holding a ParamPanel built from the given MainPanel above an OK button, with
 * pack() sizing the frame to their preferred sizes. Pressing OK only calls toggleVisible,
 * inherited from PopupFrame.
 */
package pribevex.ui.params;

import pribevex.core.MainPanel;
import pribevex.view.PopupFrame;

import java.awt.Button;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ParamDialog extends PopupFrame implements ActionListener {
  public ParamPanel paramPanel;
  Panel mainPanel=new Panel();
  Button okButton;

  public ParamDialog(MainPanel main) {

    super("Painel de Parâmetros");
    setLocation(200,200);
    paramPanel= new ParamPanel(main);
    
    mainPanel.add(paramPanel);
    add("North",mainPanel);

    // button panel
    Container buttonPanel=new Panel(new GridLayout(1,2,2,0)) {
      public Insets getInsets() {
         return new Insets(0,5,5,5);
      } };

    okButton=new Button(" OK ! ");
    okButton.addActionListener(this);
    buttonPanel.add(okButton);
    add("South",buttonPanel);
    pack();
  }

  public void actionPerformed(ActionEvent e) {
      toggleVisible();
  }
}
