/*
 * Describes a primary button row whose label is a ResourceText, which ButtonViewHolder resolves
 * through UiUtils.setTextFromProvider in its kind-1 branch. createViewHolder always returns
 * BUTTON_PRIMARY_VIEW.
 */
package app.dispatch3;

import app.state4.ResourceText;

public final class ButtonPrimaryViewItem extends ListItem {
	public final ResourceText text;
	public final kotlin.jvm.functions.Function0 onClickListener;
	public final ViewType type;

	public ButtonPrimaryViewItem(ResourceText resourceText, kotlin.jvm.functions.Function0 callback) {
		this.text = resourceText;
		this.onClickListener = callback;
		this.type = ViewType.BUTTON_PRIMARY_VIEW;
	}

	@Override
	public final ViewType createViewHolder() {
		return this.type;
	}

	@Override
	public final boolean equals(final Object other) {
		if (this != other) {
			if (other instanceof ButtonPrimaryViewItem) {
				ButtonPrimaryViewItem otherItem = (ButtonPrimaryViewItem) other;
				// Only text and listener take part in equality; the inherited layout fields do
				// not.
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
		// Hashes the text's resource id instead of the text object; for example, resId 10 and
		// listener hash 3 give 10 * 31 + 3 = 313.
		return this.onClickListener.hashCode() + (Integer.hashCode(this.text.getResId()) * 31);
	}

	@Override
	public final String toString() {
		return "ButtonViewItem(text=" + this.text + ", onClickListener=" + this.onClickListener + ")";
	}
}
