/*
 * Tests the calculus menu: derivatives, a tangent picked by clicking the canvas, antiderivatives,
 * and the messages for unusable input. Each test instance builds its own panel with a 400 by 300
 * canvas, so screen and world coordinates convert the same way in every test. select types into
 * the command field and then picks a menu item by its label.
 */
package pribevex.toolbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.util.Messages;
import calc.app.items.FormulaItem;
import expression.check.FunctionChecker;
import java.awt.Frame;
import java.awt.Polygon;
import org.junit.jupiter.api.Test;
import pribevex.core.MainPanel;

class CalcButtonTest {
    MainPanel p = start();

    static MainPanel start() {
        MainPanel p = new MainPanel();
        new Frame().add(p);
        p.init();
        p.canvas.setSize(400, 300);
        return p;
    }

    void select(String field, String key) {
        p.getCommandField().setText(field);
        p.actions.calcButton.onSelect(Messages.get(key));
    }

    FormulaItem last() {
        return (FormulaItem) p.equations.getItems().lastElement();
    }

    @Test
    void derivativeOfXSquaredIsTwoXAndAnAnimationUsesItsFrame() throws Exception {
        select("y=x^2", "mcDerVer");
        // The y= prefix is accepted, and the derivative 2x at 3 gives 6.
        assertEquals(6, last().value(3), 1e-9);
        select("ln(x)", "mcDerVer");
        // 1/x at 2 gives 0.5, and at -1, outside the domain of ln, the value is NaN.
        assertEquals(0.5, last().value(2), 1e-9);
        assertTrue(Double.isNaN(last().value(-1)));
        select("x^0.5", "mcDerVer");
        assertEquals(0.25, last().value(4), 1e-9);

        p.equations.addExpression("a*x^2");
        select("a*x^2", "mcDerVer");
        assertFalse(FunctionChecker.isAnimation(last().toString()), last().toString());
    }

    @Test
    void tangentOfXSquaredAtOneIsTwoXMinusOneAndIsReplayed() throws Exception {
        p.equations.addExpression("x^2");
        select("", "mcTgVer");
        // Clicking at the screen point of (1, 1) on x^2 gives slope 2, so the tangent is y = 2(x -
        // 1) + 1 = 2*x-1.
        p.canvas.controller.handleClick(p.canvas.toScreenX(1), p.canvas.toScreenY(1));
        FormulaItem tangent = (FormulaItem) p.canvas.markers.lastElement();
        assertEquals("2*x-1", tangent.toString());

        MainPanel q = start();
        // Replaying p's document into a fresh panel must rebuild the same tangent marker.
        q.session.replayCommands(p.session.toDocument());
        assertEquals("2*x-1", q.canvas.markers.lastElement().toString());

        new pribevex.core.tool.view.IntegralView(p).apply("x:-0.05 f:sin(x)");
        // At x = -0.05, sin has slope cos(-0.05) ≈ 0.99875, printed as 0.9988, and intercept about
        // -0.00004, printed as 0.
        assertEquals("0.9988*x+0", p.canvas.markers.lastElement().toString());
        assertTrue(p.session.toDocument().contains("x:-0.05 f:sin(x)}"));
    }

    @Test
    void antiderivativeOfTwoXGrowsAsXSquared() {
        select("2*x", "mcIIVer");
        FormulaItem item = last();
        item.recalculate();
        Polygon g = item.getPolygon();
        for (int i = 1; i < g.npoints; i++) {
            double x0 = p.canvas.toWorldX(g.xpoints[0]), x = p.canvas.toWorldX(g.xpoints[i]);
            // Screen y grows downward and the constant of integration cancels in differences, so
            // each point's rise above the first must equal (x² - x0²) times the scale, within 2
            // pixels.
            assertEquals((x * x - x0 * x0) * p.canvas.scale, g.ypoints[0] - g.ypoints[i], 2);
        }
    }

    @Test
    void antiderivativeOfSquareRootIsDrawnWhereItIsDefined() {
        select("sqrt(x)", "mcIIVer");
        FormulaItem item = last();
        item.recalculate();
        Polygon g = item.getPolygon();
        assertTrue(g.npoints > 0);
        for (int i = 0; i < g.npoints; i++) {
            double x = p.canvas.toWorldX(g.xpoints[i]);
            // The comparison is absolute, so the drawn curve is 2x^1.5/3, which is 0 at x = 0.
            assertEquals(p.canvas.toScreenY(2 * Math.pow(x, 1.5) / 3), g.ypoints[i], 2);
        }
    }

    @Test
    void anUnusableFieldGivesItsMessageAndDrawsNothing() {
        String[][] cases = {{"", "mcMsgDigEM"}, {"x^+", "mcMsgErrSintaxe"},
                {"a*x^2", "mcMsgAnimIni"}, {"[(0,0), (1,1)]", null}};
        for (String[] c : cases) {
            // The status is cleared first so that an earlier message cannot pass the check; a null
            // key means the point list must leave the field empty.
            p.setStatus("");
            select(c[0], "mcDerVer");
            assertEquals(c[1] == null ? "" : Messages.get(c[1]), p.getMessageField().getText());
        }
        assertTrue(p.equations.getItems().isEmpty());
    }
}
