/*
 * Lists one LabeledCheckbox per element of a Vector in a single column, followed by a select-all
 * box and a row of edit, remove and close buttons. Ticking select-all checks or clears every row.
 * Edit opens the first checked element through the TextController, remove deletes every checked
 * one, and each button then closes the callback window.
 */
package app.core.gui.selection;

import app.gui.dialogs.ActionCallback;
import app.textedit.TextController;
import app.textedit.TextElement;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

public class SelectionPanel extends Panel
    implements ActionListener, ItemListener 
{
    LabeledCheckbox  selectAllBox;
    LabeledCheckbox  rows[];
    Dimension  listSize;
    Panel      listPanel;

    Button     editButton = new Button("Editar");
    Button   removeButton = new Button("Remover");
    Button    closeButton = new Button("Fechar");

    ActionCallback window;
    TextController items;
    int rowCount;

    public SelectionPanel(ActionCallback w, TextController t) {
	items    = t;
	window   = w;

	selectAllBox = new LabeledCheckbox("Selecionar todos");
	selectAllBox.addCheckListener(this);

	setItems(t.elements);
    }

    public void setItems(Vector v) {
	rowCount = v.size()+1;
	// The panel gets one 30-pixel row per element plus one for the select-all box and one for the
	// button row: with 3 elements rowCount is 4 and the height is (4+1)*30+2 = 152.
	listSize = new Dimension(300, (rowCount+1)*30+2);

	setLayout(new GridLayout(0,1, 0,2));

	rows = new LabeledCheckbox[rowCount];

	// a última posição de rows fica vazia; a caixa selecionar todos é separada
	for(int i=0; i < rowCount-1; i++) {
	    rows[i] = new LabeledCheckbox(((TextElement)v.elementAt(i)).getText());
	    add(rows[i]);
	}

	listPanel = new Panel(new GridLayout(1,0)) {
                public void paint(Graphics g)
                { g.drawRect(0, 0, getSize().width-1, getSize().height-1); }
                
                public Insets getInsets()
                { return new Insets(2,2,2,2); }
            };

	add(selectAllBox);
	addButtons();
    }

    private void addButtons() {
	editButton.addActionListener(this);
	removeButton.addActionListener(this);
	closeButton.addActionListener(this);

	listPanel.add(editButton);
	listPanel.add(removeButton);
	listPanel.add(closeButton);

	add(listPanel);
    }

    public Dimension getPreferredSize()
    { return listSize; }

    public Insets getInsets()
    { return new Insets(2,2,0,2); }

    public void actionPerformed(ActionEvent e) {
	Button b = (Button)e.getSource();

	try {
	    if (b  ==  editButton) {
		// checa se algum botao foi selecionando
		try {
		    for(int i=0; i<rows.length; i++)
			if (rows[i].isChecked()) {
			    items.editElement(i);
			    break;
			}
		}
		catch(RuntimeException re) {
		    System.out.println("Não há textos passíveis de edição");
		}
	    }

	    if (b == removeButton) {
		// The loop starts at rows.length-2, the last filled slot, and walks downward so that
		// removing index i does not shift the indices of checked rows still to be visited.
		for(int i=rows.length-2; i >-1; i--)
		    if (rows[i].isChecked())
			items.removeAt(i);
	    }
	}
	catch(RuntimeException re) {
	    re.printStackTrace();
	}

	// Both handlers catch runtime exceptions, so the window closes even when editing or removal
	// fails.
	window.close();  // qualquer que seja o botão
    }

    // ------------------ item listener ------------------

    public void itemStateChanged(ItemEvent e)
    { setAllChecked(((Checkbox)e.getSource()).getState()); }

    /**
     * This runs only for the select-all box, the one component that reports to itemStateChanged;
     * the loop stops before the empty last slot.
     */
    private void setAllChecked(boolean value) {
	for(int i=0; i<rows.length-1; i++)
	    rows[i].setChecked(value);
    }
}
