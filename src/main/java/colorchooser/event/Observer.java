package colorchooser.event;

/**
 * Recebe as mudanças de cor da janela de cores: onChange a cada ajuste de um componente, onDone
 * quando a escolha termina.
 */
public interface Observer
{
	public void onChange(ChangeEvent e);
	public void onDone(ChangeEvent e);
}
