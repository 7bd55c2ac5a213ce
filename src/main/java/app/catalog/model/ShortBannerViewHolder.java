/*
 * Binds a short home banner for HomeBannerAdapter. It checks for the same cv_promotion_banner card
 * and iv_promotion_banner image as the long banner holder, and differs only in passing 1 instead
 * of 0 to ImageFrameBinding.
 */
package app.catalog.model;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import errors.ErrorUtils;

import androidx.recyclerview.widget.RecyclerView;

import ru.zenvenix.R;

import ui.binding.ImageFrameBinding;

import views.ViewFinder;

public final class ShortBannerViewHolder extends RecyclerView.ViewHolder {

    public final HomeBannerAdapter adapter;
    public final ImageFrameBinding binding;

    public ShortBannerViewHolder(HomeBannerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        int id1 = R.id.cv_promotion_banner;

        CardView cvPromoBanner = (CardView) ViewFinder.findView(view, id1);
        if(cvPromoBanner != null) {
            id1 = R.id.iv_promotion_banner;
            ImageView ivPromoBanner = (ImageView) ViewFinder.findView(view, id1);

            if (ivPromoBanner != null) {
                binding = new ImageFrameBinding((FrameLayout) view, ivPromoBanner, 1);
                return;
            }
        }

        // id1 names whichever of the two lookups failed. throw null ends this path even if
        // throwNullPointer returns, so binding is never left unset.
        ErrorUtils.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id1)));
        throw null;
    }
}
