/*
 * Lists the text elements of a TextController as checkable rows, followed by a select-all row and
 * an edit/remove/close button bar. Row index i maps to element i of the controller, so edit and
 * remove act on the controller by that index. Every button press ends with owner.close(), whatever
 * the button did.
 */
package pribevex.ui.editor;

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

public class ParamListEditor extends Panel implements
			ActionListener,
			ItemListener {
  CheckRow selectAllRow;
  /**
   * Holds one slot more than there are elements; only the first list.size() slots get a row.
   */
  CheckRow[] rows;
  Dimension preferredSize; Panel buttonPanel;
  Button editButton=new Button("Editar");
  Button removeButton=new Button("Remover");
  Button closeButton=new Button("Fechar");
  ActionCallback owner; 
  TextController list;
  int rowCount;

  public ParamListEditor(ActionCallback view, TextController itemList) {
    this.list=itemList;
    this.owner=view;
    selectAllRow=new CheckRow("Selecionar todos");
    selectAllRow.addCheckListener(this);
    buildRows(itemList.elements);
  }

  public void buildRows(Vector list) {
    rowCount=list.size()+1;
    // One grid cell each for the element rows, the select-all row and the button bar, at 30 pixels
    // each plus 2: three elements give rowCount 4 and a height of 5*30+2 = 152.
    preferredSize=new Dimension(300,(rowCount+1)*30+2);
    setLayout(new GridLayout(0,1,0,2));
    rows=new CheckRow[rowCount];
    for(int i=0;i<rowCount-1;i++){
      rows[i]= new CheckRow(((TextElement)list.elementAt(i)).getText());
      add(rows[i]);
    }
    buttonPanel=new Panel(new GridLayout(1,0)) {
     public void paint(Graphics g) {
        g.drawRect(0,0,getSize().width-1,getSize().height-1);
      }
      public Insets getInsets() {
        return new Insets(2,2,2,2);
      }

    };
    add(selectAllRow);
    wireButtons();
  }

  private void wireButtons() {
    editButton.addActionListener(this);
    removeButton.addActionListener(this);
    closeButton.addActionListener(this);
    buttonPanel.add(editButton);
    buttonPanel.add(removeButton);
    buttonPanel.add(closeButton);
    add(buttonPanel);
  }

  public Dimension getPreferredSize() {
    return preferredSize;
  }

  public Insets getInsets() {
    return new Insets(2,2,0,2);
  }

  public void actionPerformed(ActionEvent e) {
	Button button=(Button)e.getSource();    
    try {
    	if(button==editButton) {
    		try {
            for(int i=0;i<rows.length;i++) {
              if(rows[i].isChecked()) {
                list.editElement(i);
                break;
            }}
    		}  catch  (RuntimeException ex) {
    			System.out.println("Não há textos passíveis de edição");
            }   		
    	}
      
      if(button==removeButton) {
        // Walks from the highest element index down, so removing element i cannot shift the
        // indices of lower rows still to be checked; with rows 0 and 2 checked, element 2 goes
        // first, then element 0.
        for(int i=rows.length-2;i>-1;i--) {
          if(rows[i].isChecked()) {
            list.removeAt(i);
        }}
      }
    } catch(RuntimeException ex) {
      ex.printStackTrace();
    }
    owner.close();         
  }

  public void itemStateChanged(ItemEvent e) {
    setRowsChecked(((Checkbox)e.getSource()).getState());
  }

  private void setRowsChecked(boolean checked) {
    for(int i=0;i<rows.length-1;i++) {
      rows[i].setChecked(checked);
    }
  }
}
