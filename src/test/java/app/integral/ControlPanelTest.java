/*
 * Runs the integration panel on x^2 and expects a result near 1/3. The interval 0 to 1, the mode
 * and the function must be recorded in the session document, and none of these is set before the
 * click. After x^2 is plotted, a new window no longer offers the ∫ x^2 dx entry as an upper
 * function.
 */
package app.integral;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import org.junit.jupiter.api.Test;
import pribevex.core.MainPanel;

class ControlPanelTest {

    @Test
    void integrarShowsTheAreaUnderXSquaredFromZeroToOne() throws Exception {
        MainPanel p = new MainPanel();
        new Frame().add(p);
        p.init();
        p.equations.addExpression("x^2");
        IntegralFrame window = new IntegralFrame(p);
        IntegralPanel panel = window.integralPanel;
        panel.runBtn.dispatchEvent(new ActionEvent(panel.runBtn, ActionEvent.ACTION_PERFORMED, "integrar"));

        // The tolerance of 1e-3 allows for the shown result being a formatted, rounded number.
        assertEquals(1 / 3.0, Double.parseDouble(panel.resultLabel.getText()), 1e-3);
        assertTrue(p.session.toDocument().contains("from:0.0 to:1.0 modo:true list:x^2 0 "));

        p.equations.plotFunction("x^2");
        assertFalse(new IntegralFrame(p).integralPanel.upperFunction.containsOption("\u222b x^2 dx"));
    }
}
