package app.gui;

/**
 * Tipo comum dos painéis com campo de texto que o usuário preenche: o controle deslizante e a
 * janela de texto.
 */
public interface TextPanel {
}
