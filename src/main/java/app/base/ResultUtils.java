package app.base;

/**
 * The background of a row: ColorBackground or DrawableBackground (cart), BackgroundColorItem or
 * BackgroundResourceItem (order), applied by BaseCartViewHolder.bind and ViewItemHolder.bind.
 */
public abstract class ResultUtils {
}
