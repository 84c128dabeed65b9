/*
 * One parameter row: a checkbox, a red symbol label and two text fields holding the lower and
 * upper bounds of an interval. An editable row reads both bounds from its fields and, on each key
 * release, sends them to every registered ParamListener. A non-editable row reads only the lower
 * bound and derives the upper one as lower plus span. span starts at 2, matching the default -1..1
 * interval, and is replaced whenever onChange reports another row's interval.
 */
package pribevex.ui.params;

import app.util.NumberFormatter;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

public class ParamInput extends Panel implements ItemListener, KeyListener, ParamListener {
    public TextField lowerField;
    public TextField upperField;
    private double lowerValue;
    private double upperValue;
    private double span=2;
    private boolean inactive;
    private boolean editable;
    
    private Checkbox checkbox;
    private Label symbolLabel;
    private Label rangeLabel;

    private char symbol;
    
    private Vector listeners = new Vector();
    
    /**
     * The ParamPanel argument is not used; the row starts at -1..1.
     */
    ParamInput(ParamPanel parent, char symbol, boolean editable) {
    	
    	this(symbol,-1,1,editable);

    }
    
    ParamInput(char symbol, double lowerValue, double upperValue, boolean editable) {

      this.symbol=symbol;
      this.editable=editable;
      this.lowerValue=lowerValue;
      this.upperValue=upperValue;
      
      setLayout(new GridLayout(1,5));
      buildComponents();
      // Rows built non-editable therefore start unchecked with both fields disabled, and editable
      // ones start checked and enabled.
      setChecked(editable);
    }
    
    private void buildComponents() {
    	
    	addCheckbox();
    	addSymbolLabel();
    	addLowerField();
    	addRangeLabel();
    	addUpperField();
 
    }
    
    private void addRangeLabel() {

       rangeLabel=new Label(" .. ");
       
       add(rangeLabel);
       
    }    
    
    private void addCheckbox() {
    	
       checkbox= new Checkbox();
       checkbox.addItemListener(this);
    	
       add(checkbox);
    	
    }

    private void addLowerField() {
    	
	   lowerField=new TextField(String.valueOf(lowerValue));
       lowerField.setForeground(Color.black);
       lowerField.addKeyListener(this);

       add(lowerField);    	
    	
    }

    private void addUpperField() {

		   upperField=new TextField(String.valueOf(upperValue));
	       upperField.setForeground(Color.black);
	       upperField.addKeyListener(this);
	       upperField.setEditable(editable);	       

	       add(upperField);    	
    	
    }
    
    private void addSymbolLabel() {
    	
    	   Font font=new Font("Helvetica",Font.PLAIN,12);
    	   symbolLabel=new Label(String.valueOf(symbol));
    	   symbolLabel.setForeground(Color.red);
    	   symbolLabel.setFont(font);
    	
    	   add(symbolLabel);
    	
    }
    
    /**
     * Enables the fields by the current inactive value and then flips it, so after each call
     * inactive equals the fields' enabled state; each checkbox event calls this once, keeping both
     * in step with the checkbox.
     */
    private void toggleEnabled() {
      lowerField.setEnabled(!inactive);
      upperField.setEnabled(!inactive);
      inactive=!inactive;
    }
    
    /**
     * Pre-sets inactive to the opposite of checked so the toggle below enables the fields exactly
     * when checked: setChecked(true) enables them and leaves inactive true.
     */
    private void setChecked(boolean checked) {
      inactive = !checked;
      checkbox.setState(checked);
      toggleEnabled();
    }

    public void itemStateChanged(ItemEvent e) {
      toggleEnabled();
    }    
    
    /**
     * Editable rows parse the upper field, falling back to 1 on any failure; other rows return the
     * stored lower value plus span without rereading the lower field, e.g. lower -1 and span 2
     * give 1.
     */
    public double getUpperValue() {
       if(editable){
        try {
          upperValue=Double.valueOf(NumberFormatter.format(upperField.getText()));
        } catch (Exception ex) {
          upperValue=1;
        }
       } else {
         upperValue=lowerValue+span; 
       }
       return upperValue;
    }

    /**
     * Stores and returns the parsed lower field. On failure an empty field is reset to -1 in both
     * text and value, while any other unparsable text keeps the last good value.
     */
    public double getLowerValue() {
      String input="";
      try {
    	input=lowerField.getText();
        input=NumberFormatter.format(input);
        lowerValue=Double.valueOf(input);
      } catch (Exception ex) {
          if(input.equals("")) {
            setLowerValue(-1);
          }
      }
      return lowerValue;
    }

    public void setLowerValue(double value) {
       lowerField.setText(String.valueOf(value));
       lowerValue=value;
    }

    public void refreshUpper() {
      if(!editable){
        upperValue=lowerValue+span;
        upperField.setText(String.valueOf(upperValue));
      }

    }

    public boolean isInactive() {
      return inactive;
    }
    
    public void paint(Graphics g) {
      int w=getSize().width;
      int h=getSize().height;
      
      g.setColor(Color.black);
      g.drawRect(0,0,w-1,h-1);
 
    }

    public Dimension getPreferredSize() {
      return new Dimension(0,25);
    }

    public Insets getInsets() {
      return new Insets(1,3,1,1);
    }

    void addListener(ParamListener listener) {
      listeners.addElement(listener);
    }

    // keeps the upper bound at the same distance from the lower one as the source's interval
    public void onChange(double lower, double upper) {
      span=upper-lower;
      refreshUpper();
    }

    void notifyListeners() {

      for(int i=0;i<listeners.size();i++){
         ParamListener listener=(ParamListener)listeners.elementAt(i);
         // Both bounds are reparsed for each listener, lower first, so every listener gets the
         // values as typed at this key release.
         listener.onChange(this.getLowerValue(),this.getUpperValue());
      }

    }

    public void keyReleased(KeyEvent e) {

      if(editable) {
        notifyListeners();
      } else {
        // Called only to update lowerValue, which refreshUpper then reads.
        this.getLowerValue();
        refreshUpper();
      }
    }


    public void keyPressed(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

}
