/*
 * List row of type ITEM_PRODUCT_APPEARANCE that carries no other data.
 */
package app.items.view;

public final class ProductAppearanceView extends ListItem {
    public final ItemViewType2 viewType;

    public ProductAppearanceView() {
        viewType = ItemViewType2.ITEM_PRODUCT_APPEARANCE;
    }

    @Override
    public final ItemViewType2 getViewType() {
        return viewType;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            // viewType is set only in the constructor, so all instances are equal and share one
            // hash.
            return object instanceof ProductAppearanceView && viewType == ((ProductAppearanceView) object).viewType;
        }
        return true;
    }


    @Override
    public int hashCode() {
        return viewType.hashCode();
    }

    @Override
    public String toString() {
        return "ProductAppearanceView(viewType=" + viewType + ')';
    }
}
