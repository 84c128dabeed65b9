package app.help2;

/**
 * Sexto tópico deste pacote, no lugar do Servidor em app.help.TopicRegistry.
 */
public class InvalidTopic extends app.help.ServerTopic {
}
