/*
 * Starts as a help2 topic holding only the given title line.
 */
package app.help2;

public class HelpPage extends Topic {

    public HelpPage(String title) {
        super(title);
    }
}
