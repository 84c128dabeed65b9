/*
 * Checked exception whose toString returns a fixed Portuguese message saying that topic kinds must
 * be 0 to 2; getMessage stays null.
 */
package app.help;

public class TopicException extends Exception {
	
	String message =
		"Um tópico só pode ser definido com números inteiros de 0 a 2\n" +
        "Utilize as constantes estáticas da classe Topico: TITULO, SUBTITULO ou SESSAO.\n";

	public String toString() {
		return message;
	}
	
}
