/*
 * Checks formatting of a message made of $-delimited pieces. The piece before the first $ is
 * replaced by the given argument, or dropped when the argument is null, and every $ is removed
 * from the rest.
 */
package app.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.StringTokenizer;

import org.junit.jupiter.api.Test;

class MessagesTest {

    @Test
    void formatMessageReplacesTheMatchingPieceAndDropsTheDollars() {
        String value = Messages.getMessage("lamentoNImpl");
        // A missing key yields text beginning "Falta mensagem", which would make the checks below
        // meaningless.
        assertFalse(value.startsWith("Falta mensagem"), value);
        String first = new StringTokenizer(value, "$").nextToken();
        String rest = value.replace("$", "").substring(first.length());

        assertEquals("X" + rest, Messages.formatMessageWithArg("lamentoNImpl", first, "X"));
        assertEquals(rest, Messages.formatMessage("lamentoNImpl", first, null));
    }
}
