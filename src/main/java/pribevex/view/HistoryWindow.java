package pribevex.view;

import pribevex.core.MainPanel;
import pribevex.core.Palette;
import app.session.GraphCommand;
import answer.Response;
import app.util.Messages;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
 * Replays the recorded command history one entry at a time and prints the text each execution
 * returns.
 */
public class HistoryWindow extends Frame implements MouseListener
{

	Panel contentPanel;
	Label nextLabel=new Label("    >  ");
	Label prevLabel=new Label("    <  ");
	Label fastForwardLabel=new Label("    >>  ");
	Label rewindLabel=new Label("    <<  ");
	TextArea historyArea=new TextArea();
	Color bgColor=Palette.defaultBackground, fgColor=Palette.highlightForeground, hoverColor=Palette.selectionColor;
	/**
	 * Snapshot of the command history taken by reset(). It stays null until reset has run.
	 */
	Vector entries;
	int position=0;
	MainPanel owner;
	private boolean hasMore=true;
	private boolean shown;
	HistoryWindow()
	{
		super("Hist\u00f3rico");
		setBackground(bgColor);
		contentPanel=new Panel(new BorderLayout());
		setFont(Palette.fontBold12);
		historyArea.setSize(390,85);
		historyArea.setLocation(5,35);
		historyArea.setEditable(false);
		historyArea.setBackground(Palette.defaultBackground);
		contentPanel.add(historyArea);
		add(contentPanel);
		initButtons();
		installCloseListener();
		pack();
	}
	/**
	 * Unlike PopupFrame, hiding here does not dispose the frame.
	 */
	public void toggleVisible()
	{
		if (!shown)
		{
			setVisible(true);
		}
		else
		{
			setVisible(false);
		}
		shown=!shown;
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(500,275);
	}
	private void initButtons()
	{
		Container navigationPanel=new Panel(new GridLayout(1,4,2,0))
				{
					public void paint(Graphics g)
					{
						g.drawRect(1,1,getSize().width-2,getSize().height-2);
					}

					public Dimension getPreferredSize()
					{
						return new Dimension(0,30);
					}

					public Insets getInsets()
					{
						return new Insets(4,4,3,1);
					}
				};
		rewindLabel.setBackground(hoverColor);
		rewindLabel.setForeground(fgColor);
		rewindLabel.setAlignment(Label.CENTER);
		rewindLabel.addMouseListener(this);
		prevLabel.setBackground(hoverColor);	
		prevLabel.setForeground(fgColor);
		prevLabel.setAlignment(Label.CENTER);
		prevLabel.addMouseListener(this);
		nextLabel.setBackground(hoverColor);
		nextLabel.setForeground(fgColor);
		nextLabel.setAlignment(Label.CENTER);
		nextLabel.addMouseListener(this);
		fastForwardLabel.setBackground(hoverColor);
		fastForwardLabel.setForeground(fgColor);
		fastForwardLabel.setAlignment(Label.CENTER);
		fastForwardLabel.addMouseListener(this);
		navigationPanel.add(rewindLabel);			
		navigationPanel.add(prevLabel);
		navigationPanel.add(nextLabel);
		navigationPanel.add(fastForwardLabel);
		
		contentPanel.add("South",navigationPanel);
	}
	public void paint(Graphics g)
	{
		g.drawRect(6,31,getSize().width-12,getSize().height-37);
	}

	public HistoryWindow(MainPanel owner)
	{
		this();
		this.owner=owner;
	}

	private void installCloseListener()
	{
		addWindowListener
		(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					// Closing first executes every entry not yet replayed.
					appendRemaining();
					toggleVisible();
				}
			}
		);
	}
	public void mouseClicked(MouseEvent e)
	{
		Object source=e.getSource();
		if (source==nextLabel)
		{
			try
			{
				// Past the last entry, elementAt throws. The end message is printed once, until
				// reset sets hasMore again.
				GraphCommand curEntry =(GraphCommand) entries.elementAt(position++);
				String label=owner.session.formatCommand(curEntry);
				historyArea.append(label+"\n");
			}
			catch (RuntimeException re)
			{
				if (hasMore)
				{
					historyArea.append(Messages.getMessage("FIM")+"\n");
					hasMore=false;
				}
			}
		}
		if (source==prevLabel)
		{
			// Volta uma entrada: recomeça do início e executa de novo todas menos a última.
			int end=Math.min(position,entries.size())-1;
			if (end>=0)
			{
				reset();
				appendUntil(end);
			}
		}
		if (source==rewindLabel)
		{
			reset();
		}
		if (source==fastForwardLabel)
		{
			appendRemaining();
		}
	}
	/**
	 * Runs every entry from position to the end. It is shared by >> and by closing the window.
	 */
	private void appendRemaining()
	{
		appendUntil(entries.size());
	}
	/**
	 * Runs the entries from position up to end, exclusive; < stops one short of where it was.
	 */
	private void appendUntil(int end)
	{
		while (position<end)
		{
			GraphCommand curEntry =(GraphCommand) entries.elementAt(position);
			historyArea.append(owner.session.formatCommand(curEntry)+"\n");
			position++;
		}
	}
	/**
	 * Clears functions, traces and markers and disables clicks, then restarts replay from the
	 * first entry of the whole session.
	 */
	public void reset()
	{
		owner.equations.clear();
		owner.getCanvas().traces.clear();
		owner.getCanvas().markers.clear();
		owner.getCanvas().setEnabled(false);
//TODO: isso está errado, já que não deveria manipular explicitamente o canvas aqui
		owner.getCanvas().repaint();
		historyArea.setText("");
		position=0;
		hasMore=true;
		// Cloned before session.resetSession() so the snapshot keeps its entries whatever resetSession
		// does to the session's list. Taken once: part-way, the session holds only the entries
		// replayed so far.
		if (entries==null)
			entries=(Vector)owner.session.getCommands().clone();
		// The exercise loaded from the file (answer key and comments) is not replayed, so it
		// is kept across the reset.
		Response response=owner.session.response;
		String comment=owner.session.lastMessage;
		owner.session.resetSession();
		owner.session.response=response;
		owner.session.lastMessage=comment;
	}

	public void mouseEntered(MouseEvent e)
	{
		// Only the four navigation labels register this listener, so the cast holds. Hovering
		// swaps their colors.
		Label source=(Label)e.getSource();
		source.setBackground(fgColor);
		source.setForeground(hoverColor);
	}
	public void mouseExited(MouseEvent e)
	{
		Label source=(Label)e.getSource();
		source.setBackground(hoverColor);
		source.setForeground(fgColor);
	}
	public void mousePressed(MouseEvent e)
	{}
	public void mouseReleased(MouseEvent e)
	{}
}
