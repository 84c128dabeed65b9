/*
 * Holds one instance of each help topic, created once when the class is initialized. It also
 * collects them in a fixed order in a single Topic array.
 */
package app.help2;

import app.help.ConceptsTopic;
import app.help.ExerciseTopic;
import app.help.HistoryTopic;
import app.help.SessionTopic;
import app.help.Topic;

public final class TopicRegistry {

    private static final ConceptsTopic conceptsTopic= new ConceptsTopic();
    private static final ExerciseTopic exerciseTopic = new ExerciseTopic();
    private static final SessionTopic sessionTopic = new SessionTopic();
    private static final HistoryTopic historyTopic = new HistoryTopic();
    private static final ExerciseTopicPage exerciseTopicPage = new ExerciseTopicPage();
    private static final InvalidTopic invalidTopic = new InvalidTopic();
    private static final Glossary glossary = new Glossary();

    /**
     * Declared after the seven fields it lists, because static fields are initialized in textual
     * order.
     */
    private static Topic [] topics = {conceptsTopic, exerciseTopic, sessionTopic, historyTopic, exerciseTopicPage, invalidTopic, glossary};

}
