/*
 * Binds a long home banner for HomeBannerAdapter. The constructor requires a cv_promotion_banner
 * card and an iv_promotion_banner image in the view. It then wraps the root, cast to FrameLayout,
 * and the image in an ImageFrameBinding with the argument 0.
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

public final class LongBannerViewHolder extends RecyclerView.ViewHolder {

    public final HomeBannerAdapter adapter;
    public final ImageFrameBinding binding;

    public LongBannerViewHolder(HomeBannerAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        int id1 = R.id.cv_promotion_banner;
        // The card is only checked for presence. The binding keeps just the image, which
        // onBindViewHolder uses for clicks and Glide loads.
        CardView ignored = (CardView) ViewFinder.findView(view, id1);

        if(ignored != null) {
            id1 = R.id.iv_promotion_banner;
            ImageView ivPromotionBanner = (ImageView) ViewFinder.findView(view, id1);

            if (ivPromotionBanner != null) {
                binding = new ImageFrameBinding((FrameLayout) view, ivPromotionBanner, 0);
                return;
            }
        }

        ErrorUtils.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id1)));
        throw null;
    }
}
