package calc.app.items;

import java.awt.Graphics;

/**
 * Cena interativa sobre a área de desenho (por exemplo a ferramenta de tangente): recebe os
 * cliques em pixels e se desenha por cima dos gráficos.
 */
public interface Drawable {
	/** false quando o clique encerra a cena, que então recebe finish. */
	boolean processClick(int x, int y);

	void finish(int x, int y);

	void release();

	void draw(Graphics g);
}
