/*
 * Shows a dialog with three centred labels cut from the first two CRLF-separated lines of
 * GraphSession.buildHeader(), plus a close button. The close button and the window's close box
 * both dispose it. The constructor packs, places and shows the window itself, so creating an
 * instance is enough to display it.
 */
package pribevex.view;

import app.session.GraphSession;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Janela "Sobre": o nome, a versão e o endereço do programa, lidos das linhas do cabeçalho
 * que GraphSession.buildHeader grava nas sessões.
 */
public class AboutDialog extends Dialog implements ActionListener
{
	Button closeButton=new Button("Fechar");

	public AboutDialog()
	{
		super((Frame)null,"Sobre o pribeVex");
		// "# pribeVex: http://...", "# pribeVex: version 2.0.0"
		String lines[]=GraphSession.buildHeader().split("\r\n");
		Panel textPanel=new Panel(new GridLayout(3,1));
		textPanel.add(new Label(lines[1].substring(2,lines[1].indexOf(':')),Label.CENTER));
		textPanel.add(new Label("Vers\u00e3o "+lines[1].substring(lines[1].lastIndexOf(' ')+1),Label.CENTER));
		textPanel.add(new Label(lines[0].substring(lines[0].indexOf(':')+2),Label.CENTER));
		add("Center",textPanel);
		Panel buttonPanel=new Panel(new FlowLayout());
		closeButton.addActionListener(this);
		buttonPanel.add(closeButton);
		add("South",buttonPanel);
		addWindowListener(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					dispose();
				}
			}
		);
		pack();
		// The window is placed at a fixed screen position, not relative to any owner, because it
		// has no parent frame.
		setLocation(250,150);
		setVisible(true);
	}
	public void actionPerformed(ActionEvent e)
	{
		dispose();
	}
}
