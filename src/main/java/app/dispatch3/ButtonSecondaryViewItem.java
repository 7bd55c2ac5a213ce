/*
 * Describes a secondary button row with a plain string label and a click callback.
 * ButtonViewHolder binds it in its default branch, and createViewHolder always returns
 * BUTTON_SECONDARY_VIEW.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

public final class ButtonSecondaryViewItem extends ListItem {
	public final String text;
	public final Function0 onClickListener;
	public final ViewType type;

	public ButtonSecondaryViewItem(String text, Function0 navigationAction) {
		this.text = text;
		this.onClickListener = navigationAction;
		this.type = ViewType.BUTTON_SECONDARY_VIEW;
	}

	@Override
	public final ViewType createViewHolder() {
		return this.type;
	}

	@Override
	public final boolean equals(final Object other) {
		if (this != other) {
			if (other instanceof ButtonSecondaryViewItem) {
				ButtonSecondaryViewItem otherItem = (ButtonSecondaryViewItem) other;
				// Equality covers text and listener only; the inherited insets, padding and
				// background are ignored.
				if (this.text.equals(otherItem.text) && this.onClickListener.equals(otherItem.onClickListener)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Same 31-multiplier scheme as the ghost item: text hash * 31 + listener hash.
		return this.onClickListener.hashCode() + (this.text.hashCode() * 31);
	}

	@Override
	public final String toString() {
		return "ButtonViewItem(text=" + this.text + ", onClickListener=" + this.onClickListener + ")";
	}
}
