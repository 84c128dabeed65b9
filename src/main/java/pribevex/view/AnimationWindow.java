/*
 * Shows a pop-up frame holding a ToggleGridPanel built for the main panel, and on each visibility
 * toggle either reloads that panel from data or clears its labels.
 */
package pribevex.view;

import pribevex.core.MainPanel;
import pribevex.ui.params.ToggleGridPanel;

//janela pop-up para controle das animacoes
public class AnimationWindow extends PopupFrame
{

	ToggleGridPanel animPanel;
	public AnimationWindow(MainPanel parent)
	{
		super("Janela para controle das anima\u00e7\u00f5es");
		animPanel=new ToggleGridPanel(parent) ;
		add(animPanel);
		pack();

	}

	public void toggleVisible()
	{
		super.toggleVisible();
		// The modified flag flips on every call, so reloading and clearing alternate.
		if (!animPanel.modified)
		{
			animPanel.refreshFromData();
			animPanel.modified=true;
		}
		else
		{
			animPanel.clearLabels();
			animPanel.modified=false;
			}

	}


}
