/*
 * Help topic with a title, passed unchanged to app.help2.Topic.
 */
package help.topics;

public class Topic extends app.help2.Topic {

    public Topic(String title) {
        super(title);
    }
}
