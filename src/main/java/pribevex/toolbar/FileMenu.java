/*
 * Supplies the File popup menu and runs each item through GraphFileManager and the session. New,
 * Open and Exit first go through checkSaved, which may prompt to save and lets the user abort.
 * Opening resets the session, replays the loaded text through it, and then records the transcript
 * length and function count as the saved baseline, so a freshly opened file is not reported as
 * changed. Print renders the canvas into an offscreen image and scales it onto the printer page.
 */
package pribevex.toolbar;

import pribevex.core.MainPanel;
import pribevex.file.GraphFileManager;
import app.util.Messages;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.PopupMenu;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

public class FileMenu extends PopupMenu implements ActionListener {

  MenuShortcut shortcut;
  MainPanel frame;
  GraphFileManager fileManager;

  public FileMenu(MainPanel frame) {
    this.frame     = frame;
    frame.getCanvas();
    fileManager    = new GraphFileManager(frame);
    buildMenu();
  }
  
  public void buildMenu(){
    MenuItem graveItem  = new MenuItem(Messages.get("arqMenuGrave"));
    MenuItem comoItem   = new MenuItem(Messages.get("arqMenuComo"));
    MenuItem novoItem   = new MenuItem(Messages.get("arqMenuNovo"));
    MenuItem abraItem   = new MenuItem(Messages.get("arqMenuAbra"));
    MenuItem htmlItem   = new MenuItem(Messages.get("arqMenuHTML"));
    MenuItem imprimeItem= new MenuItem(Messages.get("arqMenuImprima"));
    MenuItem saiaItem   = new MenuItem(Messages.get("arqMenuSaia"));
    
    // One MenuShortcut field is reused, but each item gets its own new instance before the field
    // is reassigned, so earlier items keep theirs.
    shortcut = new MenuShortcut(KeyEvent.VK_N,false);
    novoItem.setShortcut(shortcut);
    novoItem.addActionListener(this);
    add(novoItem);
    shortcut = new MenuShortcut(KeyEvent.VK_A,false);
    abraItem.setShortcut(shortcut);
    abraItem.addActionListener(this);
    add(abraItem);
    addSeparator();
    shortcut = new MenuShortcut(KeyEvent.VK_S,false);
    graveItem.setShortcut(shortcut);
    graveItem.addActionListener(this);
    add(graveItem);
    shortcut = new MenuShortcut(KeyEvent.VK_V,false);
    comoItem.setShortcut(shortcut);
    comoItem.addActionListener(this);
    add(comoItem);
    addSeparator();
    htmlItem.addActionListener(this);
    add(htmlItem);
    shortcut = new MenuShortcut(KeyEvent.VK_P,false);
    imprimeItem.setShortcut(shortcut);
    imprimeItem.addActionListener(this);
    add(imprimeItem);
    addSeparator();
    shortcut = new MenuShortcut(KeyEvent.VK_F4,false);
    saiaItem.setShortcut(shortcut);
    saiaItem.addActionListener(this);
    add(saiaItem);
  }

  public void actionPerformed(ActionEvent e) {
    // Items are matched by localized label through an else-if chain, so only the first matching
    // branch runs.
    String cmd=e.getActionCommand();
    if (cmd.equals(Messages.get("arqMenuNovo")) ) {
      if (checkSaved() != -1) {
        fileManager.reset();
        frame.session.resetSession();
      }
    }
    else if (cmd.equals(Messages.get("arqMenuGrave")) ) {
      fileManager.save();
    }
    else if (cmd.equals(Messages.get("arqMenuComo")) ) {
      fileManager.saveAs("arquivo"); 
    }
    else if (cmd.equals(Messages.get("arqMenuAbra")) ) {
      if (checkSaved() != -1) { 
        String sessionText;
        // A null result means nothing was loaded, and it returns before the reset, so the current
        // session is kept.
        if ((sessionText = fileManager.loadGraphText()) == null) return;
        frame.session.resetSession();
        openFile(sessionText); 
      }
    }
    else if (cmd.equals(Messages.get("arqMenuImprima") ) ) {
      // o diálogo de impressão do sistema; Cancelar dá null e nada é impresso
      PrintJob job = Toolkit.getDefaultToolkit().getPrintJob((Frame) frame.getParent(), "pribeVex", null);
      if (job != null) {
        Graphics g = job.getGraphics();
        // o desenho, reduzido para caber na página
        Dimension page = job.getPageDimension(), size = frame.getCanvas().getSize();
        // The scale is the smaller of the width and height ratios, capped at 1 so the image is
        // never enlarged: a 1000x500 canvas on a 600x800 page gives min(0.6, 1.6) = 0.6 and is
        // drawn at 600x300.
        double s = Math.min(1, Math.min(page.getWidth() / size.width, page.getHeight() / size.height));
        Image image = frame.getCanvas().createImage(size.width, size.height);
        // Paints the canvas into the offscreen image first, then draws that image scaled onto the
        // page.
        frame.getCanvas().print(image.getGraphics());
        g.drawImage(image, 0, 0, (int) (size.width * s), (int) (size.height * s), null);
        g.dispose();
        job.end();
      }
    }
    else if (cmd.equals(Messages.get("arqMenuHTML") ) ) {
        fileManager.exportHtmlPage();
    }
    else if (cmd.equals(Messages.get("arqMenuSaia") ) ) {
      // Exit quits the JVM unless the save prompt was cancelled.
      if (checkSaved() != -1) System.exit(0);
    }
  } // actionPerformed

  /**
   * Returns -1 only when the user cancels the prompt, otherwise 0. Choice 1 saves first; other
   * choices continue without saving. An unchanged session returns 0 without asking. A cancel
   * drops the baseline hasChanged just took, so the next check asks again.
   */
  private int checkSaved() {
    if (fileManager.hasChanged()) {
      int userChoice = fileManager.confirmSaveSession();
      if (userChoice == -1) { fileManager.clearSavedState(); return -1; }
      if (userChoice == 1) { 
        fileManager.save(); 
        fileManager.clearSavedState();
      }
    }
    return 0;
  }

  private void openFile(String sessionText) {
    // Order matters: the response and the replayed commands rebuild the session before its
    // transcript length and the function count are read as the new saved baseline.
    printVersion(sessionText);
    frame.session.loadResponse(sessionText);
    frame.session.replayCommands(sessionText);
    fileManager.setSavedTranscriptLength(frame.session.getTranscriptLength());
    fileManager.setSavedFunctionCount(frame.equations.getFormulaNames().length);
  } //openFile

  private void printVersion(String sessionText) {
    // Reads the text between "version" and the next "#": "...version2.1#..." gives "2.1". If no
    // "#" follows, nothing is printed.
    int pos = sessionText.indexOf("version") + 7;
    if (sessionText.indexOf("#",pos) == -1) return;
    String version = sessionText.substring(pos,sessionText.indexOf("#",pos));
    System.out.println("versão: "+version+".");
  }

}
