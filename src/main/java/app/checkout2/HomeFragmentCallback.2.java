package app.checkout2;

import android.content.Intent;

import analytics.MainTapAltEvent;
import analytics.MainTapOtherEvent;
import analytics.MainTapThirdEvent;
import analytics.ecommerce.EventDispatcher;
import app.home.navigation.HomeNavigator;
import app.navigation.AppNavigator;
import app.state4.UiUtils;
import ru.zenvenix.R;
import ru.zenvenix.ui.main.home.HomeFragment;

/*
 * The rest of HomeFragmentCallback (this file is on out-of-build.txt): kinds 0 to 7, the header clicks of
 * another HomeFragment version (its activityResultLauncher as g.c_2, getRouter(), DEFAULT_INDEX, and the
 * view model events HeaderPrimaryClick/HeaderSecondaryClick/RatingWrapper/HeaderExtraClick that exist
 * nowhere). The HomeFragment in the build sends search, scan and speech through its view model instead.
 */
final class HomeFragmentCallbackRest {
    static Object invoke(HomeFragment homeFragment, int kind) {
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
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra("android.speech.extra.LANGUAGE", "ru-RU");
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
        }
        return null;
    }
}
