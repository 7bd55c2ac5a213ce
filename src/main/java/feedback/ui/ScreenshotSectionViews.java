package feedback.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The views of a form's screenshot section (ScreenshotListController): the section's root, the block
 * that holds the list (hidden while it is empty), its "n of m" count and the row the cards go in.
 */
public final class ScreenshotSectionViews {
    public final View root;
    public final View container;
    public final TextView countText;
    public final ViewGroup listContainer;

    public ScreenshotSectionViews(View root, View container, TextView countText, ViewGroup listContainer) {
        this.root = root;
        this.container = container;
        this.countText = countText;
        this.listContainer = listContainer;
    }
}
