/*
 * Shows a checkbox at the west edge of a bordered panel with a text label beside it, and paints
 * the label white on blue while checked and black on white otherwise. The panel listens to its own
 * checkbox, so user clicks recolor the label, while setChecked recolors directly because AWT's
 * setState fires no item event.
 */
package app.core.gui.selection;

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

public class LabeledCheckbox extends Panel implements ItemListener {
    Checkbox checkbox;
    Label     label;

    public LabeledCheckbox(String name) {
	setLayout(new BorderLayout());

	label    = new Label(name);
	checkbox = new Checkbox();

	checkbox.addItemListener(this);
	add(BorderLayout.WEST, checkbox);
	add(label);
    }

    public void addCheckListener(ItemListener i)
    { checkbox.addItemListener(i); }

    public void paint(Graphics g) {
        g.setColor(Color.black);
	g.drawRect(0, 0, getSize().width-1, getSize().height-1);
    }

    public Dimension getPreferredSize()
    { return new Dimension(250, 30); }

    public Insets getInsets() {
	return new Insets(2,7,2,2);
    }

    private void highlight(boolean check) {
	if(check) {
	    label.setBackground(Color.blue);
	    label.setForeground(Color.white);
	}
	else {
	    label.setBackground(Color.white);
	    label.setForeground(Color.black);
	}
    }

    // -------------- metodos especiais ---------------

    public boolean isChecked()
    { return checkbox.getState(); }

    /**
     * Callers that set the state in code get the same colors a click would give, e.g.
     * setChecked(true) turns the label blue.
     */
    public void setChecked(boolean value) {
	checkbox.setState(value);
	highlight(value);
    }

    // ---------------- itemListener ------------------

    public void itemStateChanged(ItemEvent e)
    { highlight(isChecked()); }
}
