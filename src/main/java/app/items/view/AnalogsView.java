/*
 * List row holding a list of analogs, a show-more flag, a click callback and its row type.
 * withList builds a copy with a new list and keeps the other three values.
 */
package app.items.view;

import engine.support.PipelineUtils;

import java.util.ArrayList;
import java.util.List;

public final class AnalogsView extends ListItem {
    public static AnalogsView withList(AnalogsView analogsView, ArrayList arrayList) {
        return new AnalogsView(arrayList, analogsView.showMoreButtonVisible, analogsView.onAnalogClick, analogsView.viewType);
    }

    public final List list;
    public final boolean showMoreButtonVisible;
    public final kotlin.jvm.functions.Function0 onAnalogClick;
    public final ItemViewType2 viewType;

    public AnalogsView(List list, boolean showMoreButtonVisible, kotlin.jvm.functions.Function0 onAnalogClick, ItemViewType2 viewType) {
        // getClass throws on a null viewType, which getViewType and hashCode rely on.
        viewType.getClass();
        this.list = list;
        this.showMoreButtonVisible = showMoreButtonVisible;
        this.onAnalogClick = onAnalogClick;
        this.viewType = viewType;
    }

    @Override
    public ItemViewType2 getViewType() {
        return this.viewType;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof AnalogsView) {
                AnalogsView analogsView = (AnalogsView) object;
                // list and onAnalogClick are compared with equals, so both must be non-null.
                // viewType is compared by identity.
                if (list.equals(analogsView.list) && showMoreButtonVisible == analogsView.showMoreButtonVisible && onAnalogClick.equals(analogsView.onAnalogClick) && viewType == analogsView.viewType) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // Folds in list, the flag, onAnalogClick and viewType in that order, multiplying by 31
        // between steps. The flag is mixed in through the helper.
        return viewType.hashCode() + ((onAnalogClick.hashCode() + PipelineUtils.combineBooleanHash(list.hashCode() * 31, showMoreButtonVisible, 31)) * 31);
    }

    @Override
    public String toString() {
        return "AnalogsView(list=" + list + ", isShowMoreButtonVisible=" + showMoreButtonVisible + ", onAnalogClick=" + onAnalogClick + ", viewType=" + viewType + ')';
    }
}
