/*
 * Binds one of three button item classes, chosen by the kind fixed at construction: 0 takes a
 * ghost item with a string label, 1 a primary item with a resource label, and any other value a
 * secondary item. Each branch first runs the base bind so insets, padding and background reach the
 * root view, then sets the label and click listener on the button.
 */
package app.dispatch3;

import android.widget.FrameLayout;

import app.state4.UiUtils;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;

public final class ButtonViewHolder extends BaseViewHolder {
	public final ButtonView button;
	/**
	 * Picks the cast in bind, so an item of a class other than the one this kind expects fails
	 * with ClassCastException.
	 */
	public final int kind;

	public ButtonViewHolder(ButtonView buttonView, int kind) {
		super(buttonView);
		this.kind = kind;
		button = buttonView;
	}

	/**
	 * The root here is the frame, so the base layout fields go to the frame while text and
	 * listener go to the wrapped button; kind is fixed at 1.
	 */
	public ButtonViewHolder(FrameLayout fl, ButtonView buttonView) {
		super(fl);
		this.kind = 1;
		button = buttonView;
	}

	@Override
	public final void bind(final ListItem listItem) {

		final ButtonView button;
		switch (kind) {
		case 0:
			super.bind(listItem);
			ButtonGhostViewItem item = (ButtonGhostViewItem) listItem;
			button = this.button;
			button.setText(item.text);
			UiUtils.INSTANCE.setClickListener(button, item.onClickListener);
			break;
		case 1:
			super.bind(listItem);
			ButtonPrimaryViewItem primaryItem = (ButtonPrimaryViewItem) listItem;
			button = this.button;
			UiUtils.setTextFromProvider(button, primaryItem.text);
			UiUtils.INSTANCE.setClickListener(button, primaryItem.onClickListener);
			break;
		default:
			super.bind(listItem);
			ButtonSecondaryViewItem secondaryItem = (ButtonSecondaryViewItem) listItem;
			button = this.button;
			button.setText(secondaryItem.text);
			UiUtils.INSTANCE.setClickListener(button, secondaryItem.onClickListener);
			break;
		}
	}
}
