/*
 * Lays out the six toolbar buttons in one row.
 */
package pribevex.toolbar;

import pribevex.core.MainPanel;

import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;

public class ToolbarPanel extends Panel {

  public GraphButton graphButton;
  public AnimationButton animationButton;
  public CalcButton calcButton;
  public ViewButton viewButton;
  HelpButton helpButton;
  public ExerciseButton exerciseButton;

   public ToolbarPanel(MainPanel frame) {
      
    // GridLayout(1,0) gives one row of equal cells, which ToolButton relies on when it multiplies
    // one button's width by its index.
    setLayout(new GridLayout(1,0));
  
    // Construction order sets each button's index, so it must match the add order below for each
    // menu to open under the right button.
    graphButton=new GraphButton(frame);
    calcButton=new CalcButton(frame);
    animationButton = new AnimationButton(frame);
    viewButton = new ViewButton(frame);
    exerciseButton=new ExerciseButton(frame);
    helpButton = new HelpButton(frame);
      
    add(graphButton.getButton());
    add(calcButton.getButton());
    add(animationButton.getButton());
    add(viewButton.getButton());
    add(exerciseButton.getButton());
    add(helpButton.getButton());
  }

  public Insets insets(){ return new Insets(0,2,0,0); }

}
