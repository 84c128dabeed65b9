package ajuda;

import app.help.Topic;
import app.help.TopicRegistry;

import pribevex.view.PopupFrame;

import java.awt.BorderLayout;
import java.awt.List;
import java.awt.TextArea;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * A janela de ajuda: à esquerda os tópicos de TopicRegistry, na ordem dele; à direita o título,
 * os subtítulos e os parágrafos do tópico escolhido.
 */
public class Help extends PopupFrame implements ItemListener {

    List topicList = new List();
    TextArea textArea = new TextArea("", 25, 60, TextArea.SCROLLBARS_VERTICAL_ONLY);

    public Help() {
        super("Ajuda");
        for (int i = 0; i < TopicRegistry.topics.length; i++) {
            topicList.add(TopicRegistry.topics[i].getTitle());
        }
        topicList.addItemListener(this);
        textArea.setEditable(false);
        add(topicList, BorderLayout.WEST);
        add(textArea, BorderLayout.CENTER);
        showTopic(0);
        pack();
        setLocation(150, 100);
        toggleVisible();
    }

    public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            showTopic(((Integer) e.getItem()).intValue());
        }
    }

    /**
     * O título vai em maiúsculas e cada parágrafo começa recuado; uma linha em branco separa
     * cada linha do tópico.
     */
    void showTopic(int index) {
        Topic topic = TopicRegistry.topics[index];
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < topic.size(); i++) {
            String line = topic.getText(i);
            if (topic.getKind(i) == Topic.TITULO) {
                line = line.toUpperCase();
            }
            if (topic.getKind(i) == Topic.SESSAO) {
                line = "    " + line;
            }
            text.append(line + "\n\n");
        }
        topicList.select(index);
        textArea.setText(text.toString());
        textArea.setCaretPosition(0);
    }
}
