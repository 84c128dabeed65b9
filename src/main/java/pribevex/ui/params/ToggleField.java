/*
 * A checkbox beside a label showing "name = value" in a chosen colour. Each checkbox event flips
 * checked and either greys the label or restores its colour; both start in the checked, coloured
 * state.
 */
package pribevex.ui.params;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ToggleField extends Panel implements ItemListener {
  private Checkbox checkbox = null;
  private Label label;
  boolean checked=true;
  private boolean dimmed;
  Color color;
  String name;

  public ToggleField() {
    setLayout(new BorderLayout());
    label=new Label();
    checkbox=new Checkbox("",true);
    checkbox.addItemListener(this);
    add("West",checkbox);
    add(label);
  }

  /**
   * The given listener is added to the checkbox alongside this one, so it hears the same events.
   */
  public ToggleField(String name, ItemListener listener) {
    this();
    this.name=name;
    label.setText(name);
    checkbox.addItemListener(listener);
  }

  public void setColor(Color color) {
    this.color=color;
    label.setForeground(color);
  }

  public void setValue(String text) {
    label.setText("");
    label.setText(name+" = "+text);
  }

  public boolean isChecked() {
    return checked;
  }

  private void toggleChecked() {
    checked=!checked;
  }

  /**
   * dimmed records whether the label is grey: the first uncheck sets light grey and dimmed true,
   * and the next event restores color.
   */
  private void refreshColor() {
    if (dimmed) {
      label.setForeground(color);
    } else {
      label.setForeground(Color.lightGray);
    }
    dimmed=!dimmed;
  }

  public void itemStateChanged(ItemEvent e) {
    toggleChecked();
    refreshColor();
  }

}
