/*
 * Builds the View menu, which zooms the canvas, opens or clears the text dialog and toggles axes,
 * scale and grid. Each toggle flips a canvas flag, swaps its menu label to the opposite action and
 * logs a session code: 200 for axes, 201 for scale, 202 for grid. Because onSelect matches the
 * current item text, the swapped label is the one that then triggers the toggle.
 */
package pribevex.toolbar;

import pribevex.core.MainPanel;
import pribevex.core.menu.ActionButtons;
import app.util.Messages;

/** Botão Vista, para a barra de opções superior.
 *
 */
public class ViewButton extends ToolButton {

    /**
     * Indexes 8, 9 and 10 are relabelled by the toggles; 3 and 7 are separators and are never
     * tested.
     */
    String items[] = new String[]{
        Messages.get("madZoomPadrao"),
        Messages.get("madZoomAmpliar"),
        Messages.get("madZoomDiminuir"),
        separator,
        Messages.get("madTextoInserir"),
        Messages.get("madTextoEditar"),
        Messages.get("madTextoRemover"),
        separator,
        Messages.get("madEixosRemover"),
        Messages.get("madEscalaRemover"),
        Messages.get("madGradeRemover"),};

    public ViewButton(MainPanel frame) {
        super(Messages.get("madADD"), Messages.get("madADDBarra"));
        this.frame = frame;
        buttonBar = new ActionButtons(frame, items, this);
    }

    public void onSelect(String cmd) {
        if (cmd.equals(items[0])) {
            frame.getCanvas().resetZoom(true);
        }

        if (cmd.equals(items[1])) {
            frame.getCanvas().zoomIn();
        }
        if (cmd.equals(items[2])) {
            frame.getCanvas().zoomOut();
        }
        // Insert clears the text dialog, while both edit and remove open it.
        if (cmd.equals(items[4])) {
            frame.getCanvas().texts.clearDialog();
        }
        if (cmd.equals(items[5])) {
            frame.getCanvas().texts.openDialog();
        }
        if (cmd.equals(items[6])) {
            frame.getCanvas().texts.openDialog();
        }
        if (cmd.equals(items[8])) {
            toggleAxes();
        }
        if (cmd.equals(items[9])) {
            toggleScale();
        }
        if (cmd.equals(items[10])) {
            toggleGrid();
        }
    } // onSelect

    /**
     * Checks the current grid state, sets the opposite and picks the label for the next action:
     * hiding a shown grid sets the show label.
     */
    public void toggleGrid() {
        if (!frame.getCanvas().isGridShown()) {
            frame.getCanvas().setGridShown(true);
            items[10] = Messages.get("madGradeRemover");
        } else {
            frame.getCanvas().setGridShown(false);
            items[10] = Messages.get("madGradeExibir");
        }

        // The code is logged on every call, whichever way the grid went.
        frame.session.addCommand(202, "");
    }

    public void toggleScale() {
        // A escala só muda com os eixos visíveis
        if (frame.getCanvas().isAxesShown()) {
            if (frame.getCanvas().isScaleShown()) {
                frame.getCanvas().setScaleShown(false);
                items[9] = Messages.get("madEscalaExibir");
            } else {
                frame.getCanvas().setScaleShown(true);
                items[9] = Messages.get("madEscalaRemover");
            }
        }

        // Code 201 is logged even when the axes are hidden and nothing changed.
        frame.session.addCommand(201, "");
    }

    /**
     * Scale follows the axes: hiding the axes hides the scale and leaves items[9] as it is, while
     * showing them shows the scale and resets its label to the remove text. The axes flag is
     * flipped only afterwards, so the checks above see the old state.
     */
    public void toggleAxes() {
        if (frame.getCanvas().isAxesShown()) {
            frame.getCanvas().setScaleShown(false);
            items[8] = Messages.get("madEixosExibir");
        } else {
            frame.getCanvas().setScaleShown(true);
            items[8] = Messages.get("madEixosRemover");
            items[9] = Messages.get("madEscalaRemover");
        }
        frame.getCanvas().setAxesShown(!frame.getCanvas().isAxesShown());

        frame.session.addCommand(200, "");

    }

    public void showHint(String cmd) {
        if (cmd.equals(items[0])) {
            showStatus(Messages.get("madOpcaoPCPadrao"));
        }
        if (cmd.equals(items[1])) {
            showStatus(Messages.get("madOpcaoGrafAmpPrec"));
        }
        if (cmd.equals(items[2])) {
            showStatus(Messages.get("madOpcaoGrafDimPrec"));
        }
        if (cmd.equals(items[4])) {
            showStatus(Messages.get("madOpcaoTextoJanela"));
        }
        if (cmd.equals(items[5])) {
            showStatus(Messages.get("madOpcaoTextoEditar"));
        }
        if (cmd.equals(items[6])) {
            showStatus(Messages.get("madOpcaoTextoRemover"));
        }
        if (cmd.equals(items[8])) {
            showStatus(Messages.get("madOpcaoEixosInv"));
        }
        if (cmd.equals(items[9])) {
            showStatus(Messages.get("madOpcaoEscalaInv"));
        }
        if (cmd.equals(items[10])) {
            showStatus(Messages.get("madOpcaoGradeInv"));
        }
    }
}
