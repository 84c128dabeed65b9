/*
 * Listener contract: implementers receive each TextEvent through onChange.
 */
package app.events;

import java.util.EventListener;

public interface ChangeListener extends EventListener {

	public void onChange(TextEvent event);
}
