/*
 * Checks that a Topic keeps its title as kind TITULO at index 0, followed by a subtitle and a
 * SESSAO paragraph in order. It also checks that add throws a TopicException naming the three
 * allowed kinds for the codes 3 and -1, without growing the topic, which still holds three
 * entries.
 */
package app.help;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TopicTest {

    @Test
    void acceptsTheThreeKindsAndRejectsAnyOther() throws TopicException {
        Topic topic = new Topic("T");
        topic.addSubtitle("s");
        topic.add(Topic.SESSAO, "p");
        assertEquals(Topic.TITULO, topic.getKind(0));
        assertEquals(Topic.SUBTITULO, topic.getKind(1));
        assertEquals(Topic.SESSAO, topic.getKind(2));

        TopicException e = assertThrows(TopicException.class, () -> topic.add(3, "x"));
        assertTrue(e.toString().contains("TITULO, SUBTITULO ou SESSAO"));
        assertThrows(TopicException.class, () -> topic.add(-1, "x"));
        assertEquals(3, topic.size());
    }
}
