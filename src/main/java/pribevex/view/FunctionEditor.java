/*
 * Edits one function of owner.equations: the user picks it in functionChoice, types a new
 * expression in nameField and picks a color in presetChoice or a ColorDialog. Each key release and
 * color change is written straight to the selected equation by index, so the plot follows the
 * edit. commit then records the change as a session command, echoes the text to the command field
 * and renames the equation, while Cancel writes the original text and color back. The history
 * constructor parses a recorded command and replays it through applyFunction and commit without
 * building a window.
 */
package pribevex.view;

import colorchooser.event.ChangeEvent;
import pribevex.core.MainPanel;
import pribevex.core.Palette;
import pribevex.core.graph.Drawable;
import app.util.NumberFormatter;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Editor for one function's expression and color. Edits go to equations while typing and
 * are recorded through session on commit.
 */
public class FunctionEditor extends Frame implements KeyListener, ActionListener, ItemListener,colorchooser.event.Observer,FunctionListListener
{
	MainPanel owner;
	Panel buttonPanel,labelPanel,textPanel,mainPanel;
	Label hintLabel;
	TextField nameField;
	Button cancelButton=new Button("Cancelar"), okButton=new Button("Ok");
	/**
	 * originalName is the formatted name loaded from the list and used as the rename key; editText
	 * is the text being typed, which becomes the new name on commit.
	 */
	String originalName, editText;
	Choice presetChoice,functionChoice;
	/**
	 * originalColor is what Cancel restores; currentColor goes with every live update and is what
	 * writeState records.
	 */
	Color currentColor, originalColor;

	public FunctionEditor(String initialName,MainPanel parent)
	{
		this(parent);
		// With no functions the constructor above has already given the status message.
		if (functionChoice.getItemCount()==0) return;
		functionChoice.select(initialName);
		loadSelected();
	}

	public FunctionEditor(MainPanel parent)
	{
		super("Janela de Edi\u00e7\u00e3o de Fun\u00e7\u00e3o");
		owner=parent;
		// Registered so refreshItems rebuilds functionChoice whenever the list of equations
		// changes.
		owner.equations.addListener(this);
		mainPanel=new Panel(new BorderLayout())
				{
					public Insets getInsets()
					{
						return new Insets(4,4,4,4);
					}
					public void paint(Graphics g)
					{
						g.drawRect(0,0,getSize().width-1,getSize().height-1);
					}
				};
		// initChoicePanel needs labelPanel from initLabel, and initButtons needs textPanel from
		// initTextPanel, so keep this order.
		initLabel();
		initChoicePanel();
		initTextPanel();
		initButtons();
		try
		{
			// If loadSelected throws, as with an empty list, the constructor returns before adding
			// mainPanel or showing the frame, leaving only the status message.
			loadSelected();
		}
		catch (RuntimeException e)
		{
			parent.setStatus("No momento n\u00e3o existem fun\u00e7\u00f5es a editar");
			return;
		}
		addWindowListener
		(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					commit();
					FunctionEditor.this.setVisible(false);
				}
			}
		);
		add(mainPanel);
		setVisible(true);
		pack();
	}

	/**
	 * Replays a recorded entry with no window: for "r:255 g:0 b:0 f:x^2 h:x^3" it parses color
	 * 255,0,0, originalName "x^2" and editText "x^3", then updates the equation matching x^2,
	 * records it and renames it.
	 */
	public FunctionEditor(MainPanel parent,String historyEntry)
	{
		int i=0,j=0;
		owner=parent;
		try
		{
			//formato da entrada: r:R g:G b:B f:nome h:expressao
			i=historyEntry.indexOf("r:");
			j=historyEntry.indexOf(" ",i);
			int r=Integer.valueOf(historyEntry.substring(i+2,j));
			i=historyEntry.indexOf("g:");
			j=historyEntry.indexOf(" ",i);
			int g=Integer.valueOf(historyEntry.substring(i+2,j));
			i=historyEntry.indexOf("b:");
			j=historyEntry.indexOf(" ",i);
			int b=Integer.valueOf(historyEntry.substring(i+2,j));
			  i=historyEntry.indexOf("f:");
			// j lands on the h of " h:", so the name ends just before j-1 and the expression
			// starts at j+2.
			j=historyEntry.indexOf(" h:",i)+1;
			currentColor=new Color(r,g,b);
			originalName=historyEntry.substring(i+2,j-1);
			j=historyEntry.indexOf(" h:",i)+1;
			i=j;
			this.editText=historyEntry.substring(i+2);
		}
		catch (Exception e)
		{
			// A malformed entry only prints its trace; fields parsed so far are kept and the
			// replay below still runs with them.
			e.printStackTrace();
		}
		applyFunction(originalName,editText);
		commit();
	}


	private void initButtons()
	{
		buttonPanel=new Panel(new GridLayout(1,2,2,0))
				{
					public Insets getInsets()
					{
						return new Insets(3,3,3,3);
					}
					public void paint(Graphics g)
					{
						g.drawRect(0,0,getSize().width-1,getSize().height-1);
					}
				};
		cancelButton.setBackground(Palette.selectionColor);
		cancelButton.setForeground(Palette.highlightForeground);
		cancelButton.addActionListener(this);
		okButton.setBackground(Palette.selectionColor);
		okButton.setForeground(Palette.highlightForeground);
		okButton.addActionListener(this);
		buttonPanel.add(cancelButton);
		buttonPanel.add(okButton);
		textPanel.add(buttonPanel);
		mainPanel.add("South",textPanel);
	}
	private void initTextPanel()
	{
		textPanel=new Panel(new BorderLayout())
		{
			public Dimension getPreferredSize()
			{
				return new Dimension(500,60);
			}
		};
		nameField=new TextField();
		nameField.addKeyListener(FunctionEditor.this);
		nameField.setFont(Palette.fontBold10);
		textPanel.add("North",nameField);

	}
	private void initChoicePanel()
	{
		Container addPanel=new Panel(new BorderLayout(0,-2));
		initColorChoice();
		initFunctionChoice();
		addPanel.add(functionChoice);
		addPanel.add("East",presetChoice);
		labelPanel.add("South",addPanel);
		mainPanel.add("North",labelPanel);
	}

	private void initLabel()
	{
		labelPanel=new Panel(new BorderLayout())
		{
			public Dimension getPreferredSize()
			{
				return new Dimension(500,50);
			}
		};
		hintLabel=new Label("Escolha uma fun\u00e7\u00e3o na lista abaixo, altere-a e clique em \"Ok\"",Label.CENTER);
		hintLabel.setForeground(Palette.linkColor);
		labelPanel.add("North",hintLabel);
	}
	private void initFunctionChoice()
	{
		functionChoice=new Choice();
		functionChoice.addItemListener(this);
		addItems(owner.equations.getFormulaNames());
	}


	private void initColorChoice()
	{
		presetChoice=new Choice()
		{
			public Dimension getPreferredSize()
			{
				return new Dimension(100,0);
			}
		};
		// Preset indices match Drawable's color indices; after them come a separator, the "Outras
		// Cores" entry and an empty one, which loadSelected relies on.
		for (int i=0; i<Drawable.getColorNames().length; i++)
		presetChoice.addItem(Drawable.getColorNames()[i]);
		presetChoice.addItem("---------------------------------");
		presetChoice.addItem("Outras Cores");
		presetChoice.addItem("");
		presetChoice.addItemListener(this);

	}
	public void paint(Graphics g)
	{
		g.drawRect(4,30,getSize().width-9,getSize().height-35);
	}
	public void keyTyped(KeyEvent e){}
	public void keyReleased(KeyEvent e)
	{
		// Every key release pushes the whole field into the selected equation with the current
		// color, so the plot tracks typing before any commit.
		editText=nameField.getText();
		applyColor(editText, currentColor);
	}
	public void keyPressed(KeyEvent e){}
	private void applyFunction(String findName,String newExpr)
	{
		// Both sides go through NumberFormatter.format so the recorded name matches the list
		// entry; only the first match is updated, and no match changes nothing.
		String normalizedName=NumberFormatter.format(findName);
		String[] items=owner.equations.getFormulaNames();
		for (int i=0; i<items.length; i++)
		if (normalizedName.equals(NumberFormatter.format(items[i])))
		{
			owner.equations.updateItem(i,newExpr,currentColor);
			return;
		}
	}
	private void applyColor(String name,Color newColor)
	{
		 owner.equations.updateItem(functionChoice.getSelectedIndex(),name,newColor);
	}

	public void actionPerformed(ActionEvent e)
	{
		Object source=e.getSource();
		// Both buttons hide the editor; Cancel puts back the original text and color without
		// recording anything in the session.
		setVisible(false);
		if (source==cancelButton)
		{
			applyColor(originalName, originalColor);
			owner.getCommandField().setText(originalName);
		}
		if (source==okButton)
		{
			commit();
		}
	}
	public void setColor(Color c)
	{
		currentColor=c;
		applyColor(editText, currentColor);
	}

	public void itemStateChanged(ItemEvent e)
	{
		Choice source=(Choice) e.getSource();
		if ((source==presetChoice))
		{
			// If Drawable.getColor throws for the picked index, the editor hides and a ColorDialog
			// opens on the current color; onChange and onDone receive its results.
			try
			{
				setColor(Drawable.getColor(presetChoice.getSelectedIndex()));
			}
			catch (RuntimeException e1)
			{
				new colorchooser.ColorDialog(this,currentColor);
				setVisible(false);
			}
		}
		if (source==functionChoice)
		{
			// Commits the previous function first, because originalName and editText still hold
			// its values until loadSelected replaces them.
			commit();
			loadSelected();
		}
	}


	private void loadSelected()
	{
		 originalName=NumberFormatter.format(functionChoice.getSelectedItem());
		 // editText starts equal to originalName, so a commit without typing renames the function
		 // to itself.
		 editText=originalName;
		 nameField.setText(originalName);
		 originalColor=owner.equations.colorAt(functionChoice.getSelectedIndex());
		 int colorIndex=Drawable.indexOfColor(originalColor);
		 // A color outside the presets selects "Outras Cores", one past the separator; with 8
		 // named colors that is index 9.
		 if (colorIndex==-1)
			{
				presetChoice.select(Drawable.getColorNames().length+1);
			}
		 else
		 presetChoice.select(colorIndex);
		 currentColor=originalColor;
	}
	public void showWindow()
	{
		setVisible(true);
	}
	public void onChange(ChangeEvent e)
	{
		setColor(e.getColor());
	}
	public void onDone(ChangeEvent e)
	{
		// Once the dialog finishes, the edit is committed and the editor shown again, since
		// picking a custom color hid it.
		commit();
		setVisible(true);
	}

	private void writeState()
	{
		// Written under command code 6 in the r: g: b: f: h: layout that the history constructor
		// parses back.
		owner.session.addCommand(6,"r:"+currentColor.getRed()+" "+"g:"+currentColor.getGreen()+" "+"b:"+currentColor.getBlue()+" "+"f:"+originalName+" "+"h"+":"+editText);
	}

	private void addItems(String[] items)
	{
		for (int i=0; i<items.length; i++)
		functionChoice.addItem(items[i]);
	}
	/**
	 * Reselects the old index, so the same position stays selected, not necessarily the same
	 * function. When the list has shrunk past it, the first function stays selected.
	 */
	public void refreshItems(String[] items)
	{
		// pos is -1 when nothing is selected, which skips the reselect below.
		int pos=functionChoice.getSelectedIndex();
		functionChoice.removeAll();
		addItems(items);
		if (pos>=0 && pos<items.length)
		functionChoice.select(pos);
	}
	private void commit()
	{
		writeState();
		owner.getCommandField().setText(editText);
		owner.equations.renameItem(originalName,editText);
	}
}
