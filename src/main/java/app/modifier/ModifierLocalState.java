/*
 * Provider holding one mutable value for exactly one key, and answering only that key instance.
 */
package app.modifier;

import app.callbacks2.MutableValue;
import app.callbacks2.States;

import checks.Checks;

import animation.ScanStateHolder;

public final class ModifierLocalState extends android.support.v4.media.session.a_2 {
	public final ScanStateHolder key;
	public final MutableValue state;

	public ModifierLocalState(ScanStateHolder key) {
		this.key = key;
		this.state = States.mutableValueOf(null, null, 2);
	}

	@Override
	public final boolean i(ScanStateHolder key) {
		// Reference comparison: a different key object is not served, even if it looks equal.
		return key == this.key;
	}

	@Override
	public final Object u(ScanStateHolder key) {
		if (key != this.key) {
			// A request for any other key is reported through raiseCheckFailure before the value
			// is read.
			Checks.raiseCheckFailure("Check failed.");
		}
		Object value = this.state.getValue();
		return value == null ? null : value;
	}
}
