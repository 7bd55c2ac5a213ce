/*
 * Tracks the home app bar's scroll offset and switches the header between expanded, idle and
 * collapsed looks. Each offset change is sorted into a SheetState, and only a change from the
 * stored state calls applyState. applyState shows the chat button and sets the elevation of the
 * card and the two search views. The stored state starts as IDLE, and the elevation value is read
 * once, lazily, from the fragment's resources on first use.
 */
package app.checkout2;

import android.view.View;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import ru.zenvenix.ui.main.home.HomeFragment;
import ru.zenvenix.ui.utils.design_components.toolbar.ToolbarSearchView;
import ui.state.SheetState;

public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final HomeFragment fragment;
    public final kotlin.Lazy alphaLazy;
    public SheetState state = SheetState.IDLE;

    public ToolbarOffsetListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
        // Kind 8 falls to HomeFragmentCallback's default branch, which reads the header elevation
        // dimension, and the lazy holder caches it after the first read.
        this.alphaLazy = kotlin.LazyKt.lazy(new HomeFragmentCallback(homeFragment, 8));
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        SheetState sheetState = SheetState.EXPANDED;
        // Offset 0 means fully expanded, and an absolute offset at or past the total scroll range
        // means collapsed, for example -300 with a range of 300. Any offset between the two counts
        // as idle.
        if (offset == 0) {
            if (this.state != sheetState) {
                applyState(sheetState);
            }
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            SheetState sheetState2 = SheetState.COLLAPSED;
            if (this.state != sheetState2) {
                applyState(sheetState2);
            }
            sheetState = sheetState2;
        } else {
            SheetState sheetState3 = SheetState.IDLE;
            if (this.state != sheetState3) {
                applyState(sheetState3);
            }
            sheetState = sheetState3;
        }
        // The state is stored after every call, so repeated offsets in the same band do not
        // reapply elevations.
        this.state = sheetState;
    }

    public final void applyState(SheetState sheetState) {
        HomeFragment homeFragment = this.fragment;
        // A null binding throws here before any view is touched.
        homeFragment.getBinding().getClass();
        // The chat button is made visible on every state change, whatever the new state is.
        homeFragment.getBinding().getJivoChatButton().getRoot().setVisibility(View.VISIBLE);
        boolean collapsed = sheetState == SheetState.COLLAPSED;
        kotlin.Lazy lazy = this.alphaLazy;
        // Header elements lose their elevation while the toolbar is collapsed
        if (collapsed) {
            ViewCompat.setElevation((MaterialCardView) homeFragment.getBinding().cardView, 0.0f);
            ViewCompat.setElevation(((ToolbarSearchView) homeFragment.getBinding().toolbarSearch).getBinding().searchBlock, 0.0f);
            ViewCompat.setElevation(((ToolbarSearchView) homeFragment.getBinding().toolbarSearch).getBinding().editTextSearch, 0.0f);
            return;
        }
        // Expanded and idle both restore the cached elevation to all three views, reading the lazy
        // value without recomputing it.
        ViewCompat.setElevation((MaterialCardView) homeFragment.getBinding().cardView, ((Number) lazy.getValue()).floatValue());
        ViewCompat.setElevation(((ToolbarSearchView) homeFragment.getBinding().toolbarSearch).getBinding().searchBlock, ((Number) lazy.getValue()).floatValue());
        ViewCompat.setElevation(((ToolbarSearchView) homeFragment.getBinding().toolbarSearch).getBinding().editTextSearch, ((Number) lazy.getValue()).floatValue());
    }
}
