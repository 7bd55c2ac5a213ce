/*
 * Base holder that applies the layout parts every ViewItem carries: margins always, padding when
 * present, and a background chosen by its class. The subclasses shown call it before they fill in
 * their own content.
 */
package app.order.item;

import android.content.Context;
import android.view.View;

import java.util.Objects;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import app.base.ResultUtils;
import app.logging.Logger;
import app.state4.ItemPadding;
import app.state4.UiUtils;

public abstract class ViewItemHolder extends RecyclerView.ViewHolder {

    public final View itemView;

    public ViewItemHolder(View view) {
        super(Objects.requireNonNull(view));
        this.itemView = view;
    }

    public void bind(ViewItem item) {
        // getClass() throws NullPointerException on a null item before any field is read.
        item.getClass();
        int marginLeft = item.marginLeft;
        int marginTop = item.marginTop;
        int marginRight = item.marginRight;
        int marginBottom = item.marginBottom;
        
        View view = this.itemView;
        UiUtils.setMargins(view, marginLeft, marginTop, marginRight, marginBottom);
        ItemPadding padding = item.padding;
        // Null padding leaves the view's current padding unchanged.
        if (padding != null) {
            view.setPadding(padding.start, padding.top, padding.end, padding.bottom);
        }

        ResultUtils background = item.background;
        if (background instanceof BackgroundResourceItem) {
            view.setBackgroundResource(((BackgroundResourceItem) background).resId);
        } else if (background instanceof BackgroundColorItem) {
            int color = ((BackgroundColorItem) background).color;
            Context context = view.getContext();
            context.getClass();
            // color holds a color resource id, so it is resolved through ContextCompat.getColor
            // before setBackgroundColor is called.
            int colorCompat = ContextCompat.getColor(context, color);
            view.setBackgroundColor(colorCompat);
        } else if (background == null) {
            // no background to apply
        } else {
            // A background of any other ResultUtils subclass is only logged and not applied.
            Logger.logUnknownBackground();
        }
    }

}
