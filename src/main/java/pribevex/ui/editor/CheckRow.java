/*
 * A bordered row pairing a checkbox with a label whose colours follow the check state: white on
 * blue when checked, black on white otherwise. The row listens to its own checkbox so user clicks
 * recolour the label, and addCheckListener lets an outer listener hear the same checkbox.
 */
package pribevex.ui.editor;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class CheckRow extends Panel implements ItemListener {
  Checkbox checkbox;
  Label label;

  public CheckRow(String title) {
    setLayout(new BorderLayout());
    label= new Label(title);
    checkbox=new Checkbox();
    checkbox.addItemListener(this);
    add("West",checkbox);
    add(label);
  }

  public void addCheckListener(ItemListener listener) {
    checkbox.addItemListener(listener);
  }

  public void paint(Graphics g) {
    g.setColor(Color.black);
    g.drawRect(0,0,getSize().width-1,getSize().height-1);
  }

  public Dimension getPreferredSize() {
    return new Dimension(250,30);
  }

  public Insets getInsets() {
    return new Insets(2,7,2,2);
  }

  private void updateColors(boolean checked) {
    if(checked) {
      label.setBackground(Color.blue);
      label.setForeground(Color.white);
    } else {
      label.setBackground(Color.white);
      label.setForeground(Color.black);
    }
  }

  public boolean isChecked() {
   return checkbox.getState();
  }

  /**
   * Checkbox.setState fires no ItemEvent, so the colours are updated here directly; without this
   * call a programmatic check would leave the old colours.
   */
  public void setChecked(boolean checked) {
    checkbox.setState(checked);
    updateColors(checked);
  }

  public void itemStateChanged(ItemEvent e) {
    updateColors(isChecked());
  }
}
