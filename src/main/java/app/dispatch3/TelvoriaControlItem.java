/*
 * Wraps a TelvoriaControlModel as a list row with the fixed view type TELVORIA_CONTROL. Equality,
 * hash and toString delegate to the model.
 */
package app.dispatch3;

import telvoria.TelvoriaControlModel;

public final class TelvoriaControlItem extends ListItem {
	public final TelvoriaControlModel model;
	public final ViewType type;

	public TelvoriaControlItem(TelvoriaControlModel telvoriaControlModel) {
		model = telvoriaControlModel;
		type = ViewType.TELVORIA_CONTROL;
	}

	@Override
	public final ViewType createViewHolder() {
		return type;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			// Two items are equal when their models are equal; the inherited layout fields are
			// ignored.
			if (!(other instanceof TelvoriaControlItem) || !model.equals(((TelvoriaControlItem) other).model)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return model.hashCode();
	}

	@Override
	public final String toString() {
		return "Item(model=" + model + ")";
	}
}
