/*
 * Binds a LinearLayout row holding an image and a text view. bindIcon reads it from an icon/text
 * layout and gives variant 0. bindArrowRight reads it from a layout with a start icon, an arrow
 * and a title and gives variant 2. Each method checks its required children one at a time and
 * reports the first missing id through ComponentAdapter.throwNullPointer.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import feedback.ui.ComponentAdapter;
import androidx.viewbinding.ViewBindings;
import ru.zenvenix.R;

public final class IconRowBinding implements ViewBinding {

    // Layout this binding was created for.
    public final int variant;
    public final ImageView icon;
    public final LinearLayout root;
    public final TextView text;

    public IconRowBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, int variant) {
        this.variant = variant;
        this.root = linearLayout;
        this.icon = imageView;
        this.text = textView;
    }

    /**
     * The arrow view must exist but is not kept; only the start icon and the title are stored.
     * view is cast to LinearLayout, so a root of another class throws ClassCastException.
     */
    public static IconRowBinding bindArrowRight(View view) {
        int id = R.id.iv_arrow_right;
        ImageView arrowRightIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (arrowRightIcon != null) {
            id = R.id.iv_start;
            ImageView startIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (startIcon != null) {
                id = R.id.tv_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    return new IconRowBinding((LinearLayout) view, startIcon, textView, 2);
                }
            }
        }
        // id holds the last id tried; if the arrow was found but the start icon was not, the
        // message names iv_start.
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static IconRowBinding bindIcon(View view) {
        int id = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new IconRowBinding((LinearLayout) view, imageView, textView, 0);
            }
        }
        ComponentAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final View getRoot() {
        // All three branches return root, so the variant never changes the result.
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }
}
