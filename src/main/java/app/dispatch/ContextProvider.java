/*
 * MutableState that also exposes a StatePolicy.
 */
package app.dispatch;

import app.callbacks2.MutableState;
import app.callbacks2.StatePolicy;

public interface ContextProvider extends MutableState {
	StatePolicy getPolicy();
}
