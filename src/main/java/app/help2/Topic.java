package app.help2;

/**
 * Os tópicos deste pacote escritos sobre app.help.Topic: addText acrescenta um parágrafo e
 * addSection um subtítulo.
 */
public class Topic extends app.help.Topic {

    public Topic(String title) {
        super(title);
    }

    public void addText(String text) {
        addParagraph(text);
    }

    public void addSection(String text) {
        addSubtitle(text);
    }
}
