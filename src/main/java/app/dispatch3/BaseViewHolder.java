package app.dispatch3;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.state4.ItemPadding;
import app.state4.UiUtils;

public abstract class BaseViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
	public final View itemView;

	public BaseViewHolder(View view) {
		super(view);
		view.getClass();
		this.itemView = view;
	}

	/**
	 * The insets become start, top and end margins, and the bottom margin is always 0. Padding and
	 * background are applied only when set, so on a recycled view a null leaves the previous
	 * values.
	 */
	public void bind(final ListItem item) {
		item.getClass();
		final int startInset = item.insetStart;
		final int topInset = item.insetTop;
		final int endInset = item.insetEnd;
		final View itemView = this.itemView;
		UiUtils.setMargins(itemView, startInset, topInset, endInset, 0);
		final ItemPadding padding = item.margins;
		if (padding != null) {
			itemView.setPadding(padding.start, padding.top, padding.end, padding.bottom);
		}
		final Drawable drawable = item.background;
		if (drawable != null) {
			itemView.setBackground(drawable);
		}
	}
}
