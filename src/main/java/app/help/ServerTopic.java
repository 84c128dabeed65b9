/*
 * Builds the "Servidor" help topic: a title and two paragraphs, shown in that order.
 */
package app.help;

public class ServerTopic extends Topic {

    public ServerTopic() {
        super("6   Servidor");
        addParagraph("Quando o pribeVex é usado pela Internet, a sessão do aluno e a nota das suas "
                + "respostas são enviadas ao servidor a partir do qual a página foi aberta, onde "
                + "ficam registradas para o professor.");

        // "tópico 5.3" is a literal cross-reference and is not derived from any other topic's
        // subtitle.
        addParagraph("No servidor ficam também os exercícios criados pelos professores (tópico 5.3), "
                + "que os alunos abrem pela página do pribeVex para responder.");
    }
}
