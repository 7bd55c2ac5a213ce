/*
 * Base for cart list holders. Its bind applies one CartItem's margins, its optional padding and
 * its optional background to the item view, and every subclass calls it before drawing its own
 * content. bindPayload is an empty hook that subclasses may override for partial updates.
 */
package app.cart.items;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.ResultUtils;
import androidx.core.content.ContextCompat;
import errors.ErrorUtils;
import androidx.recyclerview.widget.RecyclerView;
import app.state4.ItemPadding;
import app.state4.UiUtils;

public abstract class BaseCartViewHolder extends RecyclerView.ViewHolder {

    /**
     * Holds the same view handed to the superclass constructor, under the same name the superclass
     * uses.
     */
    @NonNull
    public final View itemView;

    public BaseCartViewHolder(@NonNull View view) {
        super(view);
        this.itemView = view;
    }

    public void bind(@NonNull CartItem item) {
        int marginLeft = item.marginLeft;
        int marginTop = item.marginTop;
        int marginRight = item.marginRight;
        int marginBottom = item.marginBottom;
        UiUtils.setMargins(this.itemView, marginLeft, marginTop, marginRight, marginBottom);

        // A null padding leaves whatever padding the recycled view already had. ItemPadding start
        // and end go into setPadding's left and right slots.
        ItemPadding padding = item.padding;
        if (padding != null) {
            int paddingLeft = padding.start;
            int paddingTop = padding.top;
            int paddingRight = padding.end;
            int paddingBottom = padding.bottom;
            this.itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }

        // The checks run in order: drawable, then color, then null. A null background keeps the
        // view's previous background, because nothing is set.
        ResultUtils background = item.background;
        if (background instanceof DrawableBackground) {
            DrawableBackground drawableBackground = (DrawableBackground) background;
            int drawableRes = drawableBackground.drawableRes;
            this.itemView.setBackgroundResource(drawableRes);
            return;
        }

        if (background instanceof ColorBackground) {
            ColorBackground colorBackground = (ColorBackground) background;
            int color = colorBackground.color;

            Context context = this.itemView.getContext();
            // color is a resource id, so it is resolved against this view's context before it is
            // applied.
            int colorValue = ContextCompat.getColor(context, color);
            this.itemView.setBackgroundColor(colorValue);
            return;
        }

        if (background == null) {
            return;
        }
        // Any other background type is an unmatched branch.
        ErrorUtils.noWhenBranchMatched();
    }

    public void bindPayload(@Nullable CartItem item, @NonNull Object payload) {
    }
}
