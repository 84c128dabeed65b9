/*
 * A yes/no/cancel dialog. Its buttons and its close box all go through close, which stores 1, 0 or
 * -1 in answer and hides the window without disposing it, so the same instance can be shown again.
 * Callers set the message and title, show the dialog, and then read getAnswer; for a modal dialog,
 * setVisible(true) returns only after the hide.
 */
package pribevex.view;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Pergunta com as respostas "Sim" (1), "Não" (0) e "Cancelar" (-1). Fechar a janela
 * equivale a "Cancelar".
 */
public class ConfirmDialog extends Dialog implements ActionListener
{
	Label messageLabel=new Label("",Label.CENTER);
	Button yesButton=new Button("Sim"), noButton=new Button("N\u00e3o"), cancelButton=new Button("Cancelar");
	/**
	 * Starts at -1, so reading it before any close gives the cancel value.
	 */
	private int answer=-1;

	public ConfirmDialog(Frame owner,boolean modal)
	{
		super(owner,modal);
		Panel buttonPanel=new Panel();
		yesButton.addActionListener(this);
		noButton.addActionListener(this);
		cancelButton.addActionListener(this);
		buttonPanel.add(yesButton);
		buttonPanel.add(noButton);
		buttonPanel.add(cancelButton);
		add(messageLabel);
		add("South",buttonPanel);
		addWindowListener
		(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					close(-1);
				}
			}
		);
		pack();
	}

	public void setMessage(String message)
	{
		// Pads the text with two spaces on each side. Repacking and re-centring on the owner make
		// the window size follow the message length.
		messageLabel.setText("  "+message+"  ");
		pack();
		setLocationRelativeTo(getOwner());
	}

	public void setDialogTitle(String title)
	{
		setTitle(title);
	}

	/**
	 * A resposta da última vez em que a janela foi fechada.
	 */
	public int getAnswer()
	{
		return answer;
	}

	public void actionPerformed(ActionEvent e)
	{
		Object source=e.getSource();
		if (source==yesButton)
		{
			close(1);
		}
		else if (source==noButton)
		{
			close(0);
		}
		else
		{
			// Any other source, which here can only be the cancel button, gives -1.
			close(-1);
		}
	}

	private void close(int value)
	{
		answer=value;
		// Hides the window instead of disposing it, so the answer and the components stay usable
		// for another showing.
		setVisible(false);
	}
}
