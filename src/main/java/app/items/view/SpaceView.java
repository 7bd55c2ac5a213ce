/*
 * Spacer list row of type ITEM_SPACE that carries no other data.
 */
package app.items.view;

public final class SpaceView extends ListItem {
    public final ItemViewType2 viewType;

    public SpaceView() {
        viewType = ItemViewType2.ITEM_SPACE;
    }

    @Override
    public final ItemViewType2 getViewType() {
        return viewType;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            // The constructor fixes viewType, so any two SpaceViews are equal.
            return object instanceof SpaceView && viewType == ((SpaceView) object).viewType;
        }
        return true;
    }


    @Override
    public int hashCode() {
        return viewType.hashCode();
    }

    @Override
    public String toString() {
        return "SpaceView(viewType=" + viewType + ')';
    }
}
