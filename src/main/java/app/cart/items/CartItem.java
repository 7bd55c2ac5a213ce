package app.cart.items;

import app.base.ResultUtils;
import app.state4.ItemPadding;

/**
 * Layout fields read by BaseCartViewHolder.bind. A null padding or background leaves the view as
 * it was.
 */
public abstract class CartItem {
    public ResultUtils background;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public ItemPadding padding;

    public abstract ProductCardType getType();
}
