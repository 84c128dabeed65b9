/*
 * Shows a labelled drop-down list. The list sits at the bottom of a BorderLayout and paint draws
 * the label and a one-pixel border around it. Callers fill the list with addOption, listen for
 * changes through addSelectionListener and read the selection by text or by position.
 */
package calc.app.gui;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ItemListener;

/**
 * This is a GUI component with a <code>Choice</code>.  Each ChoicePanel also has
 * a label to identify it to the user.
 */
public class ChoicePanel extends Panel{
    /**
     * Fixed size returned by getPreferredSize, whatever the label or options are.
     */
    Dimension preferredSize = new Dimension(192, 60);
    Color textColor = Color.black;
    String label;
    public Choice choice;

    public ChoicePanel(String s) {
        label = s;
        choice = new Choice();
        setLayout(new BorderLayout());
        choice.setForeground(textColor);
        add(choice, BorderLayout.SOUTH);
    }

	/**
	 * Matches only exact, case-sensitive equality with an existing option.
	 */
	public boolean containsOption(String text) {
		for(int i = 0;i<choice.getItemCount();i++)
			if(choice.getItem(i).equals(text))return true;
		return false;
	}
	
    public void addSelectionListener(ItemListener listener) {
    	choice.addItemListener(listener);
    }
    
    public Dimension getPreferredSize() {
        return preferredSize;
    }

    public void addOption(String choiceString) {
        choice.add(choiceString);
    }

    public void clearOptions() {
        choice.removeAll();
    }

    public String getSelectedOption() {
       return choice.getSelectedItem();
    }

    public int getSelectedIndex() {
        return choice.getSelectedIndex();
    }

    /**
     * Any RuntimeException from the list, such as one for an index outside the options, is
     * swallowed, so the selection stays as it was.
     */
    public void selectIndex(int i) {
    	try{
    		choice.select(i);
    	}catch(RuntimeException ex){}
    }

    /**
     * The label is drawn in the panel's own area above the list, and the border uses width-1 and
     * height-1 so it stays inside the panel.
     */
    public void paint(Graphics g) {
        g.setColor(Color.blue);
        g.drawString(label, 10, 20);
        g.setColor(Color.black);
        g.drawRect(0,0,getSize().width-1,getSize().height-1);
    }

    /**
     * Keeps the list clear of the border on the left, right and bottom.
     */
    public Insets getInsets() {
        return new Insets(0,5,5,4);
    }

} // end class
