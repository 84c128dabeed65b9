package pribevex.core;

import app.gui.DrawingKit;
import app.session.GraphSession;
import app.slider.SliderPanel;
import calc.model.EquationList;
import pribevex.core.menu.ActionButtons;
import pribevex.toolbar.ToolbarPanel;
import pribevex.ui.params.ParamDialog;
import pribevex.ui.params.ParamListener;
import pribevex.view.AnimationWindow;
import pribevex.view.HistoryWindow;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.TextField;

/**
 * Painel principal do pribeVex: barra de botões, área de desenho, campo de comando e linha de
 * estado. Roda como aplicativo (pribevex.Main) ou como applet numa página.
 */
public class MainPanel extends Applet implements ParamListener {
	public DrawingKit canvas;
	public TextField commandField;
	public GraphSession session;
	public EquationList equations;
	public ToolbarPanel actions;
	public boolean embedded;
	public boolean keepLineBreaks = true;

	TextField statusField;
	SliderPanel slider;
	ParamDialog paramDialog;
	AnimationWindow animationWindow;
	ActionButtons openMenu;
	boolean controllerShown;
	/** Intervalo do parâmetro a, dado pelo painel de parâmetros. */
	double aLower = -1, aUpper = 1;

	public void init() {
		setLayout(null);
		setBackground(Palette.defaultBackground);
		embedded = isActive();
		equations = new EquationList(this);
		session = new GraphSession(this);
		canvas = new DrawingKit(this);
		equations.addListener(canvas);
		commandField = new TextField();
		statusField = new TextField();
		statusField.setEditable(false);
		slider = new SliderPanel(this);
		actions = new ToolbarPanel(this);
		add(actions);
		add(canvas);
		add(commandField);
		add(statusField);
		if (embedded) {
			String sessionText = getParameter("MA_PARAM_Proposition");
			if (sessionText != null) {
				session.loadResponse(sessionText);
				session.replayCommands(sessionText);
			}
		}
	}

	public Dimension getPreferredSize() {
		return new Dimension(858, 600);
	}

	public void doLayout() {
		int w = getWidth(), h = getHeight(), line = 24;
		actions.setBounds(0, 0, w, 28);
		int bottom = h - 2 * line;
		if (controllerShown) {
			slider.setBounds(0, bottom - line, w, line);
			bottom -= line;
		}
		canvas.setBounds(0, 28, w, bottom - 28);
		commandField.setBounds(0, h - 2 * line, w, line);
		statusField.setBounds(0, h - line, w, line);
	}

	public DrawingKit getCanvas() {
		return canvas;
	}

	public TextField getCommandField() {
		return commandField;
	}

	public TextField getMessageField() {
		return statusField;
	}

	public Applet getApplet() {
		return this;
	}

	public void setStatus(String msg) {
		statusField.setText(msg);
	}

	public void showStatus(String msg) {
		setStatus(msg);
	}

	// ---------- menus da barra ----------

	public void track(ActionButtons menu) {
		stopTracking();
		openMenu = menu;
		add(menu, 0);
		validate();
		menu.repaint();
	}

	public void stopTracking() {
		if (openMenu != null) {
			remove(openMenu);
			openMenu = null;
			canvas.repaint();
		}
	}

	// ---------- janelas ----------

	public void closeAll() {
		stopTracking();
		if (animationWindow != null && animationWindow.isVisible()) animationWindow.toggleVisible();
		if (controllerShown) hideController();
	}

	public void showHistory() {
		HistoryWindow history = new HistoryWindow(this);
		history.reset();
		history.toggleVisible();
	}

	public void refreshPresenter() {
		if (animationWindow == null) animationWindow = new AnimationWindow(this);
		animationWindow.toggleVisible();
	}

	/** Para as animações e mostra o controle deslizante com o painel de parâmetros. */
	public void showController() {
		equations.pauseAll();
		if (paramDialog == null) paramDialog = new ParamDialog(this);
		if (!paramDialog.isVisible()) paramDialog.toggleVisible();
		slider.setRange(aLower, aUpper);
		add(slider);
		controllerShown = true;
		validate();
	}

	public void hideController() {
		if (paramDialog != null && paramDialog.isVisible()) paramDialog.toggleVisible();
		remove(slider);
		controllerShown = false;
		validate();
		if (!actions.animationButton.animationStopped) equations.resume(equations.current);
	}

	/** Valor do parâmetro dado pelo controle deslizante. */
	public void setValue(double value) {
		equations.setAllValues(value);
		canvas.repaint();
	}

	/** O intervalo do parâmetro a mudou no painel de parâmetros. */
	public void onChange(double lower, double upper) {
		aLower = lower;
		aUpper = upper;
		if (controllerShown) slider.setRange(lower, upper);
	}

	/**
	 * Intervalo de um parâmetro: o de a, ou, para b a n, o limite inferior do painel mais a
	 * largura do intervalo de a.
	 */
	public double[] interval(char symbol) {
		double lower = aLower;
		if (paramDialog != null) {
			switch (symbol) {
				case 'b': lower = paramDialog.paramPanel.getParamB(); break;
				case 'c': lower = paramDialog.paramPanel.getParamC(); break;
				case 'k': lower = paramDialog.paramPanel.getParamK(); break;
				case 'm': lower = paramDialog.paramPanel.getParamM(); break;
				case 'n': lower = paramDialog.paramPanel.getParamN(); break;
			}
		}
		return new double[] {lower, lower + aUpper - aLower};
	}

	/** Deixa o programa como no início: nova barra de botões, vista e animações padrão. */
	public void reset() {
		stopTracking();
		if (controllerShown) hideController();
		equations.resume(null);
		canvas.setEnabled(true);
		canvas.setTracing(false);
		canvas.setScaleShown(true);
		canvas.delay = 80;
		commandField.setText("");
		commandField.removeActionListener(actions.graphButton);
		remove(actions);
		actions = new ToolbarPanel(this);
		add(actions);
		validate();
		canvas.repaint();
	}
}
