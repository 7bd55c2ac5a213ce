/*
 * Holds a single FunctionAdapter, set once at construction, as its state.
 */
package app.selnerex;

import app.catalog.model.FunctionAdapter;

public final class StateHolder {

	public final FunctionAdapter state;

	public StateHolder(FunctionAdapter functionAdapter) {
		state = functionAdapter;
	}
}
