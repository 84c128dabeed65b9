/*
 * Base for pop-up frames with the default background, whose visibility is driven by toggleVisible.
 * The shown flag starts false, so the first toggle shows the frame and the next hides and disposes
 * it. Closing the window also goes through toggleVisible, so subclass overrides such as
 * AnimationWindow's run then too.
 */
package pribevex.view;

import pribevex.core.Palette;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

abstract public class PopupFrame extends Frame {
	boolean shown;

	PopupFrame()
	{
		setBackground(Palette.defaultBackground);
		setLocation(200,100);
		installCloseListener();
	}
	protected PopupFrame(String title)
	{
		super(title);
		installCloseListener();
		setBackground(Palette.defaultBackground);
	}
	private void installCloseListener()
	{
		addWindowListener(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					toggleVisible();
				}
			}
		);
	}
	public void toggleVisible()
	{
			if (!shown)
			{
				try
				{
					setVisible(true);
				}
				catch (Exception ze)
				{
					System.err.println("Erro: ao tentar fazer janela 'pop up' vis\u00edvel!");
					ze.printStackTrace();
				}
			}
			else 
			{
				try
				{
					setVisible(false);
					// A disposed AWT frame can be shown again by setVisible(true), so later
					// toggles still work.
					dispose();
				}
				catch (Exception ze)
				{
					System.err.println("Erro: ao tentar fazer janela 'pop up' vis\u00edvel!");
					ze.printStackTrace();
				}
			}
			shown=!shown;
	}
}
