/*
 * A frame for entering a text, its position in canvas units, a colour and a font size. The
 * position fields hold canvas units: getPosX multiplies by the canvas scale, getPosY also negates,
 * and setPosX and setPosY do the reverse. The chosen colour and size are kept in fields, which the
 * controller reads when it creates an element. Closing the window and pressing either button both
 * go through toggleVisible.
 */
package app.textedit;

import app.util.Messages;
import app.util.NumberFormatter;
import pribevex.core.MainPanel;
import app.gui.TextPanel;

import pribevex.core.graph.Drawable;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class TextDialog extends Frame implements ActionListener, TextPanel {
	Color color;
	TextArea textArea;
	TextField xInputField;
	TextField yInputField;
	private int fontSize;
	boolean visible;
	MainPanel app;

	/**
	 * Os botões avisam primeiro o controlador dos textos e depois esta janela, que se esconde.
	 */
	public TextDialog(MainPanel app, ActionListener controller) {
		super("Inserir Texto");
		this.app = app;
		textArea = new TextArea(4, 30);
		xInputField = new TextField("0", 6);
		yInputField = new TextField("0", 6);
		final Choice colors = new Choice();
		// A choice index maps back to a colour through Drawable.getColor, so the list order must
		// match Drawable's.
		for (int i = 0; i < Drawable.getColorNames().length; i++)
			colors.add(Drawable.getColorNames()[i]);
		colors.select(Drawable.indexOfColor(Color.black));
		colors.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				setColor(Drawable.getColor(colors.getSelectedIndex()));
			}
		});
		final Choice sizes = new Choice();
		// s runs 8, 10, ..., 24, so the entries are 9, 11, ..., 25: nine odd sizes. "11" matches
		// the setFontSize(11) below.
		for (int s = 8; s <= 24; s += 2)
			sizes.add(String.valueOf(s + 1));
		sizes.select("11");
		sizes.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				setFontSize(Integer.parseInt(sizes.getSelectedItem()));
			}
		});
		// Four columns with rows added as needed: eight components plus two buttons fill three
		// rows.
		Panel fields = new Panel(new GridLayout(0, 4, 4, 2));
		fields.add(new Label("x:"));
		fields.add(xInputField);
		fields.add(new Label("y:"));
		fields.add(yInputField);
		fields.add(new Label("cor:"));
		fields.add(colors);
		fields.add(new Label("tamanho:"));
		fields.add(sizes);
		String[] labels = {Messages.getMessage("msgIns"), Messages.getMessage("msgCancel")};
		for (int i = 0; i < labels.length; i++) {
			Button b = new Button(labels[i]);
			b.addActionListener(controller);
			b.addActionListener(this);
			fields.add(b);
		}
		add("Center", textArea);
		add("South", fields);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				toggleVisible();
			}
		});
		setColor(Color.black);
		setFontSize(11);
		pack();
	}

	public int getPosX() {
		// A field holding "2.5" with canvas scale 20 gives 50; for y, the same input gives -50.
		return (int) (Double.valueOf(xInputField.getText()).doubleValue() * app.getCanvas().scale);
	}

	public int getPosY() {
		return (int) (-Double.valueOf(yInputField.getText()).doubleValue() * app.getCanvas().scale);
	}

	public void setPosX(String xval) {
		// This is the inverse of getPosX: pixel 50 at scale 20 shows as 2.5. For y, the sign is
		// flipped back as well.
		double x = Integer.parseInt(xval) / app.getCanvas().scale;
		xInputField.setText(NumberFormatter.format(x));
	}

	public void setPosY(String yval) {
		double y = Integer.parseInt(yval) / app.getCanvas().scale;
		yInputField.setText(NumberFormatter.format(-y));
	}

	/**
	 * The visible flag mirrors the window state. Hiding also disposes the frame, so the next call
	 * shows it again.
	 */
	public void toggleVisible() {
		if (!visible)
			setVisible(true);
		else {
			setVisible(false);
			dispose();
		}

		visible = !visible;
	}

	public String getText() {
		return textArea.getText();
	}

	public void setText(String txt) {
		textArea.setText(txt);
	}

	public void actionPerformed(ActionEvent e) {
		toggleVisible();
	}

	public Color getColor() {
		return this.color;
	}

	public void setColor(Color c) {
		color = c;
		textArea.setForeground(color);
	}

	public void setFontSize(int fsize) {
		// The font only changes how the text area looks. The stored fontSize is what the
		// controller uses.
		textArea.setFont(new Font("Arial", Font.PLAIN, fsize));
		fontSize = fsize;
	}

	public int getFontSize() {
		return fontSize;
	}
}
