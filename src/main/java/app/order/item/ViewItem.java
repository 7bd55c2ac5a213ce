package app.order.item;

import app.datastore.KeystoreCleaner;
import app.state4.ItemPadding;

/**
 * Base row model. Every bind sets the margins; padding and background are applied only when set.
 */
public abstract class ViewItem {

    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public ItemPadding padding;
    public KeystoreCleaner background;

    public ViewItem() {}

    public abstract ItemType getType();

}
