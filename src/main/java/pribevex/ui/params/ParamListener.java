/*
 * Receives a changed interval, given as its lower and upper bounds.
 */
package pribevex.ui.params;

import java.util.EventListener;

public interface ParamListener extends EventListener {

    void onChange(double lowerValue, double upperValue);

}
