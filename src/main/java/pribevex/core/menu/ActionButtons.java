/*
 * A drop-down panel of labels, built from a string array for a toolbar button. setPosition
 * rebuilds the entries and places the panel just under the frame's action bar. Hovering an entry
 * highlights it and passes its text to owner.showHint. Releasing the mouse on an entry stops the
 * frame's tracking, disarms the owner and hands the unpadded text to owner.onSelect. Entries equal
 * to "separador" become small panels with a grey middle line.
 */
package pribevex.core.menu;

import pribevex.core.MainPanel;
import pribevex.core.Palette;
import pribevex.toolbar.ToolButton;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Menu suspenso de um botão da barra: passar o mouse mostra a dica do item, clicar o executa.
 * As entradas "separador" viram uma linha.
 */
public class ActionButtons extends Panel {
	MainPanel frame;
	String[] items;
	ToolButton owner;
	int posX;

	public ActionButtons(MainPanel frame, String[] items, ToolButton owner) {
		this.frame = frame;
		this.items = items;
		this.owner = owner;
		setBackground(Palette.defaultBackground);
	}

	/**
	 * Remonta as entradas a partir do vetor, cujos rótulos podem ter mudado desde a última vez.
	 */
	public void setPosition(int x) {
		posX = x;
		// Clears the old entries first, so repeated calls rebuild the panel instead of stacking
		// duplicate labels.
		removeAll();
		setLayout(new GridLayout(0, 1));
		// Width starts at 150 pixels and grows to the widest label plus 30; a 140-pixel label
		// gives 170. Separator strings are measured too.
		int width = 150;
		for (int i = 0; i < items.length; i++) {
			width = Math.max(width, getFontMetrics(Palette.fontPlain12Alt).stringWidth(items[i]) + 30);
			if (items[i].equals("separador")) {
				add(new Panel() {
					public void paint(Graphics g) {
						g.setColor(Color.gray);
						g.drawLine(2, getSize().height/2, getSize().width-3, getSize().height/2);
					}
				});
			} else {
				add(entry(items[i]));
			}
		}
		// The top edge is the bottom of frame.actions. The height is 22 pixels per entry,
		// separators included, so 5 items give 110.
		setBounds(posX, frame.actions.getBounds().height, width, 22 * items.length);
		validate();
	}

	private Label entry(final String text) {
		// The leading space only pads the shown label; showHint and onSelect receive the text
		// without it.
		final Label label = new Label(" " + text);
		label.setFont(Palette.fontPlain12Alt);
		label.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				label.setBackground(Palette.selectionColor);
				label.setForeground(Palette.highlightForeground);
				owner.showHint(text);
			}
			public void mouseExited(MouseEvent e) {
				label.setBackground(Palette.defaultBackground);
				label.setForeground(Color.black);
			}
			public void mouseReleased(MouseEvent e) {
				// Tracking stops and the owner is disarmed before onSelect, so the action runs
				// with the menu already released.
				frame.stopTracking();
				owner.disarm();
				owner.onSelect(text);
			}
		});
		return label;
	}

	/**
	 * Draws only a one-pixel border; the labels and separators paint themselves.
	 */
	public void paint(Graphics g) {
		g.setColor(Color.black);
		g.drawRect(0, 0, getSize().width-1, getSize().height-1);
	}
}
