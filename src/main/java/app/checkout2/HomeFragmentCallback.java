package app.checkout2;

import android.content.Intent;

import analytics.MainTapAltEvent;
import analytics.MainTapOtherEvent;
import analytics.MainTapThirdEvent;
import analytics.ecommerce.EventDispatcher;
import app.home.navigation.HomeNavigator;
import app.navigation.AppNavigator;
import app.state4.UiUtils;
import ru.zenvenix.R.dimen;
import ru.zenvenix.R.id;
import ru.zenvenix.ui.main.home.HomeFragment;

/**
 * One class serves the home header's clicks, chosen by kind. Kind 0 is speech input and 1 is
 * banners. Kinds 2 to 5 send view model events, 6 is search, and 7 is scan. Any other kind returns
 * the header elevation.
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
            case 0: {
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Object feedback = EventDispatcher.ixreNiaLazy;
                // The analytics event is sent before launching, so it is recorded even when the
                // launch fails.
                EventDispatcher.dispatch(MainTapOtherEvent.INSTANCE);
                // Any launch failure, such as no app handling the speech intent, is swallowed, and
                // the click then does nothing.
                try {
                    g.c_2 launcher = homeFragment.activityResultLauncher;
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "ru-RU");
                    launcher.b(intent);
                } catch (Throwable unused) {
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                UiUtils.navigateTo(((AppNavigator) homeFragment.getRouter()).navController, R.id.action_nav_to_banners, null, null, 14);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                homeFragment.getViewModel().g(HeaderPrimaryClick.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                homeFragment.getViewModel().g(HeaderSecondaryClick.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                homeFragment.getViewModel().g(RatingWrapper.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                homeFragment.getViewModel().g(HeaderExtraClick.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Object feedback = EventDispatcher.ixreNiaLazy;
                EventDispatcher.dispatch(MainTapThirdEvent.INSTANCE);
                ((HomeNavigator) homeFragment.getRouter()).navigateToSearch("");
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Object feedback = EventDispatcher.ixreNiaLazy;
                EventDispatcher.dispatch(MainTapAltEvent.INSTANCE);
                UiUtils.navigateTo(((AppNavigator) homeFragment.getRouter()).navController, R.id.action_nav_to_scan_screen, null, null, 14);
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Returns the dimension in pixels as a Float. ToolbarOffsetListener builds this
                // callback with kind 8, which lands in this branch.
                return Float.valueOf(homeFragment.getResources().getDimension(R.dimen.home_header_elements_elevation));
        }
    }
}
