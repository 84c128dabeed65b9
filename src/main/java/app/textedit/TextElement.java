/*
 * Draws a multi-line string at the element's position in its own colour and font, and restores the
 * Graphics colour and font afterwards. The constructor sets an initial size measured with the
 * Graphics' current font. Each drawContent then recomputes height and width while drawing, so
 * contains uses the size from the last paint.
 */
package app.textedit;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;

public class TextElement extends BoxElement {
	FontMetrics metrics;
	String text;
	Color savedColor;
	Color textColor = Color.black;
	int fontSize;
	private int lineSpacing;
	Font font;
	Font savedFont;
	int yOffset;
	int maxWidth = 0;

	TextElement(String content, Graphics g) {
		super();
		fontSize = 11;
		lineSpacing = fontSize;
		font = new Font("Arial", Font.PLAIN, fontSize);
		text = content;
		// The metrics come from g's current font, not this.font, so the size set here holds only
		// until the first draw.
		metrics = g.getFontMetrics();
		width = metrics.stringWidth(content) + 10;
		height = metrics.getHeight() + 5;
	}

	void drawContent(Graphics g) {
		yOffset = 0;
		// The first baseline is at posY + 15. With spacing 11 and two lines, the baselines are at
		// +15 and +26, and height ends at 37.
		height = 15;
		savedColor = g.getColor();
		savedFont = g.getFont();
		g.setFont(font);
		g.setColor(textColor);
		drawText(text, g);
		g.setColor(savedColor);
		g.setFont(savedFont);
	}

	public String getText() {
		return text;
	}

	public void setTextColor(Color c) {
		textColor = c;
	}

	public void setFontSize(int size) {
		lineSpacing = size;
		font = new Font("Arial", Font.PLAIN, size);
	}

	private void drawText(String txt, Graphics g) {
		// StringTokenizer skips empty tokens, so blank lines in the text take no vertical space.
		StringTokenizer tk = new StringTokenizer(txt, "\n");
		while (tk.hasMoreTokens()) {
			String line = tk.nextToken();
			g.drawString(line, posX, posY + height + yOffset);
			// maxWidth is never reset, so width keeps the widest line measured in any draw, using
			// the element's own font.
			maxWidth = Math.max(maxWidth, g.getFontMetrics().stringWidth(line) + 10);
			yOffset = yOffset + lineSpacing;
		}

		height = height + yOffset;
		width = maxWidth;
	}

	public void paint(Graphics g) {
		drawContent(g);
	}
}
