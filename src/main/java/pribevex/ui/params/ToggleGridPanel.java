/*
 * Ten toggle rows in a 5 by 2 grid, each standing for one slot of the flag array held by
 * main.equations. Any checkbox change rebuilds the flags as 1 for checked and 0 otherwise and
 * passes them to setFlags, then applyFlags. refreshFromData writes the NumericItem entries of
 * main.equations into the rows in order, and clearLabels blanks the rows it filled.
 */
package pribevex.ui.params;

import calc.app.items.NumericItem;
import pribevex.core.Palette;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

public class ToggleGridPanel extends Panel implements ItemListener {
  ToggleField toggle1;
  ToggleField toggle2;
  ToggleField toggle3;
  ToggleField toggle4;
  ToggleField toggle5;
  ToggleField toggle6;
  ToggleField toggle7;
  ToggleField toggle8;
  ToggleField toggle9;
  ToggleField toggle10;
  /**
   * Built from the still-null fields, so the array holds nulls until the constructor puts new
   * ToggleFields into its slots.
   */
  ToggleField[] toggles={toggle1,toggle2,toggle3,toggle4,toggle5,
                         toggle6,toggle7,toggle8,toggle9,toggle10};
  int[] states;
  int count=0;
  // Rows filled by the last refreshFromData; clearLabels clears only these.
  int filledRows;
  public boolean modified;
  pribevex.core.MainPanel main;

  public ToggleGridPanel(pribevex.core.MainPanel main) {
    this.main=main;
    setBackground(Palette.defaultBackground);
    setLayout(new GridLayout(5,2,0,5));
    states=new int[toggles.length];
    for (int i=0;i<toggles.length;i++) {
      toggles[i]=new ToggleField("A"+(i+1)+" (x)",this);
      add(toggles[i]);
    }
    // Every ToggleField starts checked, so the first flags are all 1.
    main.equations.setFlags (getStates());
  }

  public void refreshFromData() {
    Vector data=main.equations.getItems();
    count=data.size();
    NumericItem item;
    filledRows=0;
    for (int n=0;n<count;n++) {
      // With more than ten entries this returns at n=0, leaving every row unchanged. Only
      // animations take a row, in the order of the flags that applyFlags reads.
      if(count>10) return;
      if (data.elementAt(n) instanceof NumericItem) {
        item=(NumericItem) data.elementAt(n);
        toggles[filledRows].setColor(item.getColor());
        // filledRows advances only for NumericItem entries: three entries whose second is not a
        // NumericItem fill rows 0 and 1 and leave filledRows at 2.
        toggles[filledRows++].setValue(item.toString());
      }
    }
  }

  /**
   * Refills and returns the same states array on every call, so an array returned earlier also
   * shows later states.
   */
  public int[] getStates() {
    for (int i=0;i<toggles.length;i++) {
      if (toggles[i].isChecked()) {
        states[i]=1;
      } else {
        states[i]=0;
      }
    }
    return states;
  }

  private void pushStates() {
    main.equations.setFlags (getStates());
    main.equations.applyFlags(getStates());
  }

  public Dimension getPreferredSize() {
    return new Dimension(450,18*toggles.length);
  }

  public void itemStateChanged(ItemEvent e) {
    pushStates();
  }

  public void clearLabels() {
    for(int i=0;i<filledRows;i++){
      toggles[i].setColor(Color.black);
      toggles[i].setValue("");
    }
  }
}
