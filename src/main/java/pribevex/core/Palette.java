/*
 * Shared colours and Helvetica fonts that the windows read directly. The fields are public, static
 * and not final, so reassigning one changes it for every later reader; fontButtonSelected and
 * fontBold12 are built identically.
 */
package pribevex.core;

import java.awt.Color;
import java.awt.Font;

/**
 * Cores e fontes usadas pelas janelas do pribeVex.
 */
public class Palette {
	public static Color defaultBackground = new Color(247,247,247);
	public static Color selectionColor = new Color(150,180,220);
	public static Color highlightForeground = Color.black;
	public static Color linkColor = Color.blue;

	public static Font fontPlain12Alt = new Font("Helvetica",Font.PLAIN,12);
	public static Font fontButtonSelected = new Font("Helvetica",Font.BOLD,12);
	public static Font fontBold10 = new Font("Helvetica",Font.BOLD,10);
	public static Font fontBold12 = new Font("Helvetica",Font.BOLD,12);
}
