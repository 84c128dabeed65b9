package colorchooser.event;

import java.awt.Color;
import java.util.EventObject;

/**
 * Evento da janela de cores, com a cor escolhida.
 */
public class ChangeEvent extends EventObject
{
	private Color color;

	public ChangeEvent(Object source,Color color)
	{
		super(source);
		this.color=color;
	}

	public Color getColor()
	{
		return color;
	}
}
