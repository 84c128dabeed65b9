/*
 * Tests parameter animations. Plotting an expression with a free letter adds a NumericItem whose
 * value text starts with the current parameter in parentheses, which a reads. The tests check that
 * the parameter moves within [-1, 1], that the stop entry freezes and resumes it while recording
 * code 100 each time, and that toggling the trace while stopped is refused with a message. They
 * also check that a toggle stops one animation, that hiding the slider keeps a pause, that the
 * control window closes with eleven graphs, and that the slider rejects out-of-range values.
 */
package pribevex.core;

import app.util.Messages;
import calc.app.items.NumericItem;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import pribevex.ui.params.ToggleGridPanel;

import java.awt.Frame;

import static org.junit.jupiter.api.Assertions.*;

/** Animações: o parâmetro percorre o intervalo, para e continua, controles e rastro. */
class AnimationTest {
    MainPanel p;

    @BeforeEach
    void start() {
        p = new MainPanel();
        new Frame().add(p);
        p.init();
    }

    NumericItem animate(String text) {
        p.getCommandField().setText(text);
        p.actions.graphButton.onSelect(Messages.get("mgDes"));
        return (NumericItem) p.equations.getItems().lastElement();
    }

    double a(NumericItem n) {
        String v = n.getValueText();
        // A value text such as "(0.25)*x^2" gives 0.25.
        return Double.parseDouble(v.substring(1, v.indexOf(')')));
    }

    @Test
    void parameterStepsAcrossItsIntervalAndStopsAndResumes() throws Exception {
        NumericItem n = animate("a*x^2");
        double first = a(n);
        // The sleeps give the animation thread time to step the parameter.
        Thread.sleep(400);
        double later = a(n);
        assertNotEquals(first, later);
        // The parameter stays within the interval -1 to 1.
        assertTrue(later >= -1 && later <= 1);
        p.actions.animationButton.onSelect(Messages.get("maParaAnima"));
        Thread.sleep(200);
        double stopped = a(n);
        Thread.sleep(300);
        assertEquals(stopped, a(n));
        p.actions.animationButton.onSelect(Messages.get("maParaAnima"));
        Thread.sleep(300);
        assertNotEquals(stopped, a(n));
        // At least two 100 records exist, one for the stop and one for the resume.
        assertTrue(p.session.toDocument().indexOf("{100,") < p.session.toDocument().lastIndexOf("{100,"));
    }

    @Test
    void traceIsRefusedWhileStopped() {
        animate("a*x");
        p.actions.animationButton.toggleTrace();
        assertTrue(p.canvas.isTracing());
        p.actions.animationButton.toggleAnimation();
        p.actions.animationButton.toggleTrace();
        // Trace stays on while the animation is stopped, and the message explains why.
        assertTrue(p.canvas.isTracing());
        assertEquals(Messages.get("maParaAnimaTodos"), p.getMessageField().getText());
    }

    @Test
    void togglesTurnSingleAnimationsOff() throws Exception {
        NumericItem first = animate("a*x");
        NumericItem second = animate("b*x+1");
        ToggleGridPanel toggles = new ToggleGridPanel(p);
        toggles.refreshFromData();
        ((java.awt.event.ItemListener) toggles.getComponent(0)).itemStateChanged(null);
        toggles.itemStateChanged(null);
        Thread.sleep(200);
        double a1 = a(first), b1 = a(second);
        Thread.sleep(300);
        assertEquals(a1, a(first));
        assertNotEquals(b1, a(second));
    }

    @Test
    void hidingTheSliderKeepsStoppedAnimationsStopped() {
        animate("a*x");
        p.actions.animationButton.onSelect(Messages.get("maParaAnima"));
        p.actions.animationButton.onSelect(Messages.get("maMostraCDesl"));
        p.actions.animationButton.onSelect(Messages.get("maEscondeCDesl"));
        // Hiding the slider does not resume a paused animation; the next stop entry does.
        assertTrue(p.equations.paused);
        p.actions.animationButton.onSelect(Messages.get("maParaAnima"));
        assertFalse(p.equations.paused);
    }

    @Test
    void controlWindowOpensAndClosesWithMoreThanTenGraphs() throws Exception {
        animate("a*x");
        for (int i = 0; i < 10; i++) p.equations.addExpression("x+" + i);
        p.refreshPresenter();
        // Eleven graphs are present; after the second refresh the control window must be hidden.
        p.refreshPresenter();
        assertFalse(p.animationWindow.isVisible());
    }

    @Test
    void sliderSetsTheParameterAndRejectsValuesOutsideTheRange() {
        NumericItem n = animate("a*x");
        p.actions.animationButton.onSelect(Messages.get("maMostraCDesl"));
        p.slider.getTextField().setText("0.5");
        p.slider.actionPerformed(null);
        assertEquals(0.5, a(n), 1e-9);
        // 7 is outside the parameter's range: the field shows the message in red and the parameter
        // keeps 0.5. The next valid value turns the text black again.
        p.slider.getTextField().setText("7");
        p.slider.actionPerformed(null);
        assertEquals("valor inv\u00e1lido", p.slider.getTextField().getText());
        assertEquals(java.awt.Color.red, p.slider.getTextField().getForeground());
        assertEquals(0.5, a(n), 1e-9);
        p.slider.getTextField().setText("0.25");
        p.slider.actionPerformed(null);
        assertEquals(java.awt.Color.black, p.slider.getTextField().getForeground());
    }
}
