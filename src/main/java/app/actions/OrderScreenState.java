/*
 * View state for the order screen holding one list; equality, hash and text follow that list's
 * contents.
 */
package app.actions;

import java.util.List;

import kotlin.collections.EmptyList;
import app.sheet.ViewState;

public final class OrderScreenState extends ViewState {
	/**
	 * Public and mutable; it starts as Kotlin's shared empty list, and replacing it changes the
	 * hash.
	 */
	public List data;

	public OrderScreenState() {
		this.data = EmptyList.INSTANCE;
	}

	@Override
	public boolean equals(final Object other) {
		if (this != other) {
			if (!(other instanceof OrderScreenState)) {
				return false;
			}

			OrderScreenState state = (OrderScreenState) other;
			if (!data.equals(state.data)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		return data.hashCode();
	}

	@Override
	public String toString() {
		return "State(data=" + data + ")";
	}
}
