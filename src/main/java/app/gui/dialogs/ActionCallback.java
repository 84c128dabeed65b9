package app.gui.dialogs;

import app.core.gui.selection.SelectionPanel;
import app.textedit.TextController;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Janela com a lista dos textos da área de desenho, para editá-los ou removê-los.
 */
public class ActionCallback extends Frame {

	public ActionCallback(TextController texts) {
		super("Textos");
		add(new SelectionPanel(this, texts));
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
		pack();
		setVisible(true);
	}

	public void close() {
		setVisible(false);
		dispose();
	}
}
