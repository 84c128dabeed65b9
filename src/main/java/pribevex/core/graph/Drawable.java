package pribevex.core.graph;

import java.awt.Color;

/**
 * Cores predefinidas dos gráficos, por nome.
 */
public class Drawable {
	private static String[] colorNames = {"Azul", "Vermelho", "Verde", "Magenta", "Laranja", "Preto", "Ciano", "Cinza"};
	private static Color[] colors = {Color.blue, Color.red, new Color(0,150,0), Color.magenta,
		Color.orange, Color.black, Color.cyan, Color.gray};

	public static String[] getColorNames() {
		return colorNames;
	}

	/**
	 * Lança ArrayIndexOutOfBoundsException para um índice fora das cores predefinidas.
	 */
	public static Color getColor(int i) {
		return colors[i];
	}

	/**
	 * -1 quando a cor não é uma das predefinidas.
	 */
	public static int indexOfColor(Color c) {
		for (int i=0; i<colors.length; i++)
			if (colors[i].equals(c)) return i;
		return -1;
	}
}
