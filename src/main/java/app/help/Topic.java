package app.help;

import java.util.Vector;

/**
 * Um tópico da ajuda: o título seguido de subtítulos e parágrafos, na ordem em que foram
 * acrescentados. Cada linha tem um dos tipos TITULO, SUBTITULO ou SESSAO (parágrafo).
 */
public class Topic {

    public static final int TITULO = 0;
    public static final int SUBTITULO = 1;
    public static final int SESSAO = 2;

    private Vector kinds = new Vector();
    private Vector texts = new Vector();

    public Topic(String title) {
        put(TITULO, title);
    }

    /**
     * Acrescenta uma linha do tipo dado; um tipo fora de 0 a 2 lança TopicException.
     */
    public void add(int kind, String text) throws TopicException {
        if (kind < TITULO || kind > SESSAO) {
            throw new TopicException();
        }
        put(kind, text);
    }

    public void addSubtitle(String text) {
        put(SUBTITULO, text);
    }

    public void addParagraph(String text) {
        put(SESSAO, text);
    }

    private void put(int kind, String text) {
        kinds.addElement(Integer.valueOf(kind));
        texts.addElement(text);
    }

    public String getTitle() {
        return getText(0);
    }

    public int size() {
        return texts.size();
    }

    public int getKind(int i) {
        return ((Integer) kinds.elementAt(i)).intValue();
    }

    public String getText(int i) {
        return (String) texts.elementAt(i);
    }
}
