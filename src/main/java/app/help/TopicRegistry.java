/*
 * Creates one shared instance of each help topic when the class is initialized and lists them, in
 * a fixed order, in the public topics array.
 */
package app.help;

public final class TopicRegistry {

   final private static GeneralTopic generalTopic = new GeneralTopic();
   final private static InterfaceTopic interfaceTopic = new InterfaceTopic();
   final private static SessionTopic sessionTopic = new SessionTopic();
   final private static HistoryTopic historyTopic = new HistoryTopic();
   final private static ExerciseTopic exerciseTopic = new ExerciseTopic();
   final private static ServerTopic serverTopic = new ServerTopic();
   final private static ConceptsTopic conceptsTopic = new ConceptsTopic();
   
   /**
    * Element order here is the order callers see when they iterate over the topics.
    */
   public static Topic[] topics = {
      generalTopic,
      interfaceTopic,
      sessionTopic,
      historyTopic,
      exerciseTopic,
      serverTopic,
      conceptsTopic,
   };
}
