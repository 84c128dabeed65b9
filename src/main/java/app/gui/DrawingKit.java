package app.gui;

import app.textedit.TextController;
import app.util.NumberFormatter;
import calc.app.items.Item;
import calc.model.CanvasController;
import pribevex.core.MainPanel;
import pribevex.view.FunctionListListener;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.Vector;

/**
 * Área de desenho: eixos, escala, grade, gráficos, rastros, textos e a cena de uma ferramenta.
 * A origem fica em pixels (originX, originY) e scale é o número de pixels por unidade.
 */
public class DrawingKit extends Canvas implements MouseListener, MouseMotionListener, FunctionListListener {
	public static final double DEFAULT_SCALE = 40;

	MainPanel app;
	public TextController texts;
	public CanvasController controller = new CanvasController();
	/** Rastros das animações (Polygon e Color alternados). */
	public Vector traces = new Vector();
	/** Retas tangentes desenhadas pela ferramenta de tangente. */
	public Vector markers = new Vector();
	/** Gráficos de apoio para medir textos antes do primeiro desenho. */
	public Graphics graphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();

	public double scale = DEFAULT_SCALE;
	public int originX, originY;
	private boolean originSet;
	private boolean axesShown = true, scaleShown = true, gridShown = true;
	private boolean tracing;
	/** Pausa entre dois quadros das animações, em milissegundos. */
	public int delay = 80;

	private int lastX, lastY, movedX, movedY;
	private boolean draggingText, draggingOrigin;
	private Image buffer;

	public DrawingKit(MainPanel app) {
		this.app = app;
		setBackground(Color.white);
		texts = new TextController(app, this);
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	// ---------- coordenadas ----------

	public int toScreenX(double x) { centerOrigin(); return (int) Math.round(originX + x * scale); }
	public int toScreenY(double y) { centerOrigin(); return (int) Math.round(originY - y * scale); }
	public double toWorldX(int px) { centerOrigin(); return (px - originX) / scale; }
	public double toWorldY(int py) { centerOrigin(); return (originY - py) / scale; }

	// ---------- opções de vista ----------

	public boolean isAxesShown() { return axesShown; }
	public boolean isScaleShown() { return scaleShown; }
	public boolean isGridShown() { return gridShown; }
	public void setAxesShown(boolean b) { axesShown = b; repaint(); }
	public void setScaleShown(boolean b) { scaleShown = b; repaint(); }
	public void setGridShown(boolean b) { gridShown = b; repaint(); }

	public boolean isTracing() { return tracing; }

	public void setTracing(boolean b) {
		tracing = b;
		if (!b) traces.removeAllElements();
		repaint();
	}

	/** Guarda um quadro de animação enquanto o rastro está ligado. */
	public void addTrace(Polygon p, Color c) {
		if (tracing) {
			traces.addElement(p);
			traces.addElement(c);
		}
	}

	/** Velocidade das animações: -1 acelera, 1 desacelera. */
	public void changeSpeed(int step) {
		delay = step > 0 ? Math.min(1000, delay * 2) : Math.max(10, delay / 2);
	}

	// ---------- zoom e origem ----------

	public void zoomIn() {
		scale = scale * 2;
		traces.removeAllElements();
		app.session.addCommand(400, "");
		repaint();
	}

	public void zoomOut() {
		scale = scale / 2;
		traces.removeAllElements();
		app.session.addCommand(401, "");
		repaint();
	}

	/**
	 * Volta à escala e à origem iniciais; record diz se o comando 402 vai para a sessão.
	 */
	public void resetZoom(boolean record) {
		scale = DEFAULT_SCALE;
		originSet = false;
		traces.removeAllElements();
		if (record) app.session.addCommand(402, "");
		repaint();
	}

	/** Desloca a origem pelo argumento "dx:N dy:N" gravado no comando 203. */
	public void moveOrigin(String arg) {
		int i = arg.indexOf("dx:");
		int dx = Integer.parseInt(arg.substring(i + 3, arg.indexOf(" ", i)));
		i = arg.indexOf("dy:");
		int dy = Integer.parseInt(arg.substring(i + 3).trim());
		moveBy(dx, dy);
		updateState();
	}

	private void moveBy(int dx, int dy) {
		centerOrigin();
		originX += dx;
		originY += dy;
		movedX += dx;
		movedY += dy;
		traces.removeAllElements();
		repaint();
	}

	/** Registra na sessão o deslocamento da origem ainda não gravado. */
	public void updateState() {
		if (movedX != 0 || movedY != 0) {
			String arg = "dx:" + movedX + " dy:" + movedY;
			movedX = 0;
			movedY = 0;
			app.session.addCommand(203, arg);
		}
	}

	private void centerOrigin() {
		if (!originSet && getWidth() > 0) {
			originX = getWidth() / 2;
			originY = getHeight() / 2;
			originSet = true;
		}
	}

	public void clear() {
		traces.removeAllElements();
		markers.removeAllElements();
		controller.releaseScene();
		repaint();
	}

	/** A lista de gráficos mudou. */
	public void refreshItems(String[] names) {
		repaint();
	}

	// ---------- desenho ----------

	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics screen) {
		centerOrigin();
		int w = getWidth(), h = getHeight();
		if (w <= 0 || h <= 0) return;
		if (buffer == null || buffer.getWidth(null) != w || buffer.getHeight(null) != h)
			buffer = createImage(w, h);
		Graphics g = buffer.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, w, h);
		double step = gridStep(20);
		if (gridShown) {
			g.setColor(new Color(225, 225, 225));
			for (double x = Math.ceil(toWorldX(0) / step) * step; x < toWorldX(w); x += step)
				g.drawLine(toScreenX(x), 0, toScreenX(x), h);
			for (double y = Math.ceil(toWorldY(h) / step) * step; y < toWorldY(0); y += step)
				g.drawLine(0, toScreenY(y), w, toScreenY(y));
		}
		if (axesShown) {
			g.setColor(Color.black);
			g.drawLine(0, originY, w, originY);
			g.drawLine(originX, 0, originX, h);
			if (scaleShown) drawScale(g, gridStep(50), w, h);
		}
		for (int i = 0; i + 1 < traces.size(); i += 2) {
			Polygon p = (Polygon) traces.elementAt(i);
			g.setColor(((Color) traces.elementAt(i + 1)).brighter());
			g.drawPolyline(p.xpoints, p.ypoints, p.npoints);
		}
		Vector items = app.equations.getItems();
		for (int i = 0; i < items.size(); i++) {
			try {
				((Item) items.elementAt(i)).paint(g);
			} catch (RuntimeException e) {
				// item removido por outra thread durante o desenho
			}
		}
		for (int i = 0; i < markers.size(); i++)
			((Item) markers.elementAt(i)).paint(g);
		g.translate(originX, originY);
		texts.drawAll(g);
		g.translate(-originX, -originY);
		controller.paintScene(g);
		screen.drawImage(buffer, 0, 0, null);
		g.dispose();
	}

	/** Passo em unidades: 1, 2 ou 5 vezes uma potência de 10, com pixels ou mais na tela. */
	private double gridStep(int pixels) {
		double step = Math.pow(10, Math.floor(Math.log10(pixels / scale)));
		if (step * scale < pixels) step = step * 2;
		if (step * scale < pixels) step = step * 2.5;
		if (step * scale < pixels) step = step * 2;
		return step;
	}

	private void drawScale(Graphics g, double step, int w, int h) {
		for (double x = Math.ceil(toWorldX(0) / step) * step; x < toWorldX(w); x += step) {
			if (Math.abs(x) < step / 2) continue;
			g.drawLine(toScreenX(x), originY - 3, toScreenX(x), originY + 3);
			g.drawString(NumberFormatter.format(x), toScreenX(x) - 6, originY + 15);
		}
		for (double y = Math.ceil(toWorldY(h) / step) * step; y < toWorldY(0); y += step) {
			if (Math.abs(y) < step / 2) continue;
			g.drawLine(originX - 3, toScreenY(y), originX + 3, toScreenY(y));
			g.drawString(NumberFormatter.format(y), originX + 6, toScreenY(y) + 4);
		}
	}

	// ---------- mouse ----------

	public void mousePressed(MouseEvent e) {
		// um clique no desenho fecha o menu aberto e desarma os botões da barra
		app.stopTracking();
		app.actions.graphButton.disarm();
		lastX = e.getX();
		lastY = e.getY();
		if (CanvasController.getActiveScene() != null) {
			controller.handleClick(e.getX(), e.getY());
			repaint();
			return;
		}
		draggingText = texts.selectAt(e.getX() - originX, e.getY() - originY);
		draggingOrigin = !draggingText;
	}

	public void mouseDragged(MouseEvent e) {
		if (draggingText) {
			texts.dragTo(e.getX() - originX, e.getY() - originY);
			repaint();
		} else if (draggingOrigin) {
			moveBy(e.getX() - lastX, e.getY() - lastY);
		}
		lastX = e.getX();
		lastY = e.getY();
	}

	public void mouseReleased(MouseEvent e) {
		if (draggingOrigin) updateState();
		draggingText = false;
		draggingOrigin = false;
	}

	public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mouseMoved(MouseEvent e) {}
}
