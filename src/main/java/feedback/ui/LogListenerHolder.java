/*
 * Mutable holder for one log listener, set at construction and replaceable through the public
 * field.
 */
package feedback.ui;

import ru.ixrenia.pub.sdk.UxFbOnLogListener;

public final class LogListenerHolder {

	public UxFbOnLogListener logListener;

	public LogListenerHolder(UxFbOnLogListener logListener) {
		this.logListener = logListener;
	}

}
