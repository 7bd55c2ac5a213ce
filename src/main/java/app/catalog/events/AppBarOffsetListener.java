/*
 * Shows the promo title in the promotion details toolbar once the app bar has scrolled past a
 * threshold, and an empty title before that. Each offset change recomputes the threshold from the
 * current view heights and rebuilds the ToolbarModel. Both branches pass a
 * PromotionDetailsActionRunner, with variant 3 or 4, and both of those variants call the router's
 * onCancel.
 */
package app.catalog.events;

import ui.binding.MultiStateBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import ru.zenvenix.feature.promotions.presentation.details.PromotionDetailsFragment;
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarView;
import app.ui.toolbar.ToolbarModel;
import app.state4.TextValue;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final PromotionDetailsFragment fragment;

    public AppBarOffsetListener(PromotionDetailsFragment promotionDetailsFragment) {
        this.fragment = promotionDetailsFragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int abs = Math.abs(i);
        PromotionDetailsFragment fragment = this.fragment;
        MultiStateBinding binding = fragment.getBinding();
        // The threshold is a tenth of the collapsing layout's height minus the toolbar's height:
        // 800/10 − 56 = 24, so offsets of magnitude 24 or more show the title.
        int height = (((CollapsingToolbarLayout) binding.toolbarView).getHeight() / 10) - ((ToolbarView) binding.toolbarContainer).getHeight();
        MultiStateBinding binding2 = fragment.getBinding();
        if (abs >= height) {
            ((ToolbarView) binding2.toolbarContainer).setup(new ToolbarModel(new TextValue(fragment.getPromoTitle()), null, new PromotionDetailsActionRunner(fragment, 3), null));
        } else {
            ((ToolbarView) binding2.toolbarContainer).setup(new ToolbarModel(TextValue.EMPTY, null, new PromotionDetailsActionRunner(fragment, 4), null));
        }
    }
}
