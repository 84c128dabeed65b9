/*
 * Callback through which the function list hands its new names to editors.
 */
package pribevex.view;

import java.util.EventListener;

public interface FunctionListListener extends EventListener {
	void refreshItems(String[] newItems);
}
