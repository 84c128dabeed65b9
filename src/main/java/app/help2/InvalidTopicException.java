/*
 * Checked exception whose toString returns a fixed message: a topic level must be an integer from
 * 0 to 2.
 */
package app.help2;

public class InvalidTopicException extends Exception {

    String message = "Um tópico só pode ser definido com números inteiros de 0 a 2\n"+
            "Utilize as constantes estáticas da classe Topico: TITULO, SUBTITULO ou SESSAO.\n";

    @Override
    public String toString() {
        return message;
    }
}
