package app.checkout2;

import ru.zenvenix.R;
import ru.zenvenix.ui.main.home.HomeFragment;

/**
 * One class serves the home header's clicks, chosen by kind. Kind 0 is speech input and 1 is
 * banners. Kinds 2 to 5 send view model events, 6 is search, and 7 is scan (those kinds stand in
 * HomeFragmentCallback.2.java). Any other kind returns the header elevation.
 */
public final class HomeFragmentCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final HomeFragment fragment;

    public HomeFragmentCallback(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        HomeFragment homeFragment = this.fragment;
        switch (kind) {
            default:
                // Returns the dimension in pixels as a Float. ToolbarOffsetListener builds this
                // callback with kind 8, which lands in this branch.
                return Float.valueOf(homeFragment.getResources().getDimension(R.dimen.home_header_elements_elevation));
        }
    }
}
