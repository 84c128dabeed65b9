/*
 * Event whose source must be a String, which it exposes as text.
 */
package app.events;

import java.util.EventObject;

public class TextEvent extends EventObject {
	
	String text;
	public TextEvent(Object source) {
		super(source);
		text = (String) source;
	}
	
	public String getText() {
		return text;
	}

}
