/*
 * Builds a saved-session text from the generated header plus two command lines. It checks that
 * splitCommands returns just the two braced commands, that the code is read as a number so "00"
 * gives 0, and that the argument keeps the leading space after the second comma.
 */
package app.session;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GraphSessionSplitTest {

    @Test
    void splitsTheCommandsOfASavedSessionAndSkipsItsHeader() {
        String file = GraphSession.buildHeader() + "\r\n"
                + "{00, DESENHO_INDIVIDUAL, x^2}\r\n"
                + "{203, DESLOCAR_ORIGEM, 10 20}\r\n";
        String[] commands = GraphSession.splitCommands(file);
        assertArrayEquals(new String[] {"{00, DESENHO_INDIVIDUAL, x^2}",
                "{203, DESLOCAR_ORIGEM, 10 20}"}, commands);

        assertEquals(0, GraphSession.getCommandCode(commands[0]));
        assertEquals(" x^2", GraphSession.getCommandArgument(commands[0]));
        assertEquals(203, GraphSession.getCommandCode(commands[1]));
        assertEquals(" 10 20", GraphSession.getCommandArgument(commands[1]));
    }
}
