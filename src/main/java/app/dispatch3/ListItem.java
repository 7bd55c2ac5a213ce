/*
 * Base for list rows: layout fields read by BaseViewHolder.bind, plus the abstract ViewType
 * selector each row class supplies.
 */
package app.dispatch3;

import android.graphics.drawable.Drawable;

import app.state4.ItemPadding;

public abstract class ListItem {
	public Drawable background;
	public ItemPadding margins;
	public int insetStart;
	public int insetTop;
	public int insetEnd;

	public abstract ViewType createViewHolder();
}
