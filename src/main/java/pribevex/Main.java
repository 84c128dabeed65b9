package pribevex;

import pribevex.core.MainPanel;
import pribevex.toolbar.FileMenu;
import app.util.Messages;

import java.awt.Frame;
import java.awt.MenuBar;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Inicia o pribeVex como aplicativo: o painel principal numa janela com o menu Arquivo.
 */
public class Main {
	public static void main(String[] args) {
		Frame window = new Frame("pribeVex");
		MainPanel panel = new MainPanel();
		window.add(panel);
		panel.init();
		FileMenu fileMenu = new FileMenu(panel);
		fileMenu.setLabel("Arquivo");
		MenuBar menuBar = new MenuBar();
		menuBar.add(fileMenu);
		window.setMenuBar(menuBar);
		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// como Arquivo > Sair: pergunta se grava as mudanças
				fileMenu.actionPerformed(new ActionEvent(window, ActionEvent.ACTION_PERFORMED, Messages.get("arqMenuSaia")));
			}
		});
		window.pack();
		window.setVisible(true);
		panel.start();
	}
}
