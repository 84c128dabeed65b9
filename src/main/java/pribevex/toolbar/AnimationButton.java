/*
 * Builds the Animation menu for the top toolbar and maps each chosen label to an action on the
 * main panel: pausing or resuming equations, showing the controller, toggling the canvas trace and
 * stepping canvas speed. onSelect and showHint both match the command against the current text of
 * items, so an entry whose label is swapped by a toggle matches only by its new text. Pause and
 * trace changes are also logged to the session, with codes 100 and 101.
 */
package pribevex.toolbar;

import pribevex.core.MainPanel;
import pribevex.core.menu.ActionButtons;
import app.util.Messages;

/** Botão Animação, para a barra de opções superior.
 */
public class AnimationButton extends ToolButton 
{

	/**
	 * Positions matter: onSelect and showHint test indexes 0, 2, 3, 5, 7 and 8, so inserting or
	 * moving an entry shifts every test after it.
	 */
	String items[]=new String[] {
		Messages.get("maParaAnima"),
		separator,
		Messages.get("maMostraControle"),
		Messages.get("maMostraCDesl"),
		separator,
		Messages.get("maRastro"),
		separator,
		Messages.get("maVelAmplia"),
		Messages.get("maVelDiminui"),
	};

	/**
	 * controllerShown flips with each toggleController call and starts false. animationStopped flips
	 * with each toggleAnimation call.
	 */
	private boolean controllerShown;
	/**
	 * Public, so other code can read it; toggleTrace refuses to act while it is true.
	 */
	public boolean animationStopped=false;

	public AnimationButton( MainPanel frame ) {
		super (Messages.get("maAnim"),Messages.get("maAnimBarra"));
		super.frame = frame;
		buttonBar = new ActionButtons( frame, items, this );
	}
	public void onSelect(String cmd) 
	{
		if (cmd.equals(items[0]))
		{
			toggleAnimation();
		}
		if (cmd.equals(items[2]))
		{
			showControl();
		}
		if (cmd.equals(items[3]))
		{
			toggleController();
		}
		if (cmd.equals(items[5]))
		{
			toggleTrace();
		}
		if (cmd.equals(items[7]))
		{
			// The first speed entry calls changeSpeed(-1), the second changeSpeed(1).
			super.frame.getCanvas().changeSpeed(-1);
		}
		if (cmd.equals(items[8]))
		{
			super.frame.getCanvas().changeSpeed(1);
		}

	} // onSelect

	private void showControl() 
	{
		super.frame.refreshPresenter();
	}

	private void toggleController() {
		if (controllerShown) {
			super.frame.hideController();
			items[3] = Messages.get("maMostraCDesl");
		} else {
			super.frame.showController();
			items[3] = Messages.get("maEscondeCDesl");
		}
		controllerShown = !controllerShown;
	}

	/**
	 * When stopped, it resumes only equations.current; otherwise it pauses all equations. The flag
	 * flips after the call, so it already holds the new state when code 100 is logged.
	 */
	public void toggleAnimation()
	{
		if (animationStopped) {
			super.frame.equations.resume(super.frame.equations.current);
		} else {
			super.frame.equations.pauseAll();
		}
		animationStopped = !animationStopped;
		super.frame.session.addCommand(100, "");
	}

	public void toggleTrace()
	{
		if (animationStopped) {
			showStatus(Messages.get("maParaAnimaTodos"));
			return;
		}
		boolean tracing = super.frame.canvas.isTracing();
		super.frame.canvas.setTracing(!tracing);
		super.frame.session.addCommand(101, "");
	}

	public void showHint(String cmd) 
	{
		if (cmd.equals(items[0]))
		{
			showStatus(Messages.get("maParaAnimaTodos"));
		}
		if (cmd.equals(items[2]))
		{
			showStatus(Messages.get("maMostraControleIndividual"));
		}
		if (cmd.equals(items[3]))
		{
			showStatus(Messages.get("maMostraCDeslParado"));
		}
		if (cmd.equals(items[5]))
		{
			showStatus(Messages.get("maRastrearAnimacao"));
		}
		if (cmd.equals(items[7]))
		{
			showStatus(Messages.get("maVelAmpliaStr"));
		}
		if (cmd.equals(items[8]))
		{
			showStatus(Messages.get("maVelDiminuiStr"));
		}
	}
}
