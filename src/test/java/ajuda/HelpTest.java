/*
 * Checks on the event thread that a new Help window lists seven topics in order and shows the
 * first topic's text. It then checks that a selection event carrying index 6 replaces the text
 * with the concepts topic, including a later section on animation, and leaves row 6 selected.
 */
package ajuda;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.event.ItemEvent;

import org.junit.jupiter.api.Test;

class HelpTest {

    @Test
    void listsTheRegistryTopicsInOrderAndShowsTheChosenOne() throws Exception {
        Help[] help = new Help[1];
        EventQueue.invokeAndWait(() -> help[0] = new Help());
        assertArrayEquals(new String[] {"1   Geral", "2   Interface", "3   Sessão", "4   Histórico",
                "5   Exercício", "6   Servidor", "Conceitos"}, help[0].topicList.getItems());
        assertTrue(help[0].textArea.getText().startsWith("1   GERAL\n\n    O pribeVex"));

        // The event is built by hand with the Integer 6 as its item; the isIndexSelected check
        // below shows the list ends with that row selected.
        EventQueue.invokeAndWait(() -> help[0].itemStateChanged(new ItemEvent(help[0].topicList,
                ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(6), ItemEvent.SELECTED)));
        String text = help[0].textArea.getText();
        assertTrue(text.startsWith("CONCEITOS\n\n    Veja abaixo uma lista dos conceitos"), text);
        assertTrue(text.contains("\n\nAnimação\n\n    Uma animação é uma seqüência"), text);
        assertTrue(help[0].topicList.isIndexSelected(6));
        EventQueue.invokeAndWait(() -> help[0].toggleVisible());
    }
}
