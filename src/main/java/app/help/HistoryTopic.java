/*
 * Builds the "Histórico" help topic: a title line followed by two paragraphs and no subtitles.
 */
package app.help;

public class HistoryTopic extends Topic {

    public HistoryTopic() {
        super("4   Histórico");
        addParagraph("A janela do histórico, aberta pelo menu Exercício, executa de novo os passos "
                + "da sessão e mostra o nome de cada um.   O botão >> executa todos os passos "
                + "que faltam, > executa só o próximo e << recomeça do primeiro.");

        // This paragraph is appended after the first one, so Help shows it second, separated by a
        // blank line.
        addParagraph("Ao fechar a janela os passos que faltam são executados, e a área de desenho "
                + "volta a mostrar a sessão inteira.");
    }
}
