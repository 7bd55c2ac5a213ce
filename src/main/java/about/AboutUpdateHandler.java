package about;

import app.about.navigation.AboutNavigation;
import app.about.navigation.AboutNavigator;
import app.core.Lazy;
import app.core.LazyValue;
import app.core.NamedValue;
import app.core.Unit;
import app.errors.WhenMismatch;
import app.functions.SuspendFunction2;
import app.navigation.AppNavigator;
import app.properties.BannerSection;
import app.routing.RouteController;
import app.screens.ScreenHelper;
import app.state4.UiUtils;

import analytics.ecommerce.ScreenTracker;
import analytics.galvenor.GalvenorTracker;

import ru.zenvenix.R;
import ru.zenvenix.ui.main.about.AboutFragment;
import ru.zenvenix.ui.main.webview.WebViewParams;

import ui.binding.AboutLinksBinding;

/**
 * Kind 0 renders AboutState updates. Every other kind handles one-shot AboutEvent effects from the
 * view model.
 */
public final class AboutUpdateHandler implements SuspendFunction2 {

    public final int kind;
    public final AboutFragment fragment;

    public AboutUpdateHandler(AboutFragment aboutFragment, int i) {
        this.kind = i;
        this.fragment = aboutFragment;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AboutFragment aboutFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                AboutState aboutState = (AboutState) obj;
                BannerSection[] bannerSectionArr = AboutFragment.viewBindingProperties;
                // A null state leaves the view untouched and still returns Unit.
                if (aboutState != null) {
                    // The links binding is read through the fragment's delegate at property index
                    // 0.
                    AboutLinksBinding aboutLinksBinding = (AboutLinksBinding) aboutFragment.viewBindingDelegate.getValue(aboutFragment, AboutFragment.viewBindingProperties[0]);
                    // The version is shown through the application_version string resource with
                    // appVersion as its argument.
                    aboutLinksBinding.versionText.setText(aboutFragment.getString(R.string.application_version, aboutState.appVersion));
                }
                return unit;
            }
            default: {
                Lazy navigator = aboutFragment.navigator;
                AboutEvent aboutEvent = (AboutEvent) obj;
                BannerSection[] bannerSectionArr = AboutFragment.viewBindingProperties;
                // A null event is ignored and returns Unit.
                if (aboutEvent != null) {
                    if (aboutEvent instanceof BackEvent) {
                        ((AppNavigator) (AboutNavigation) navigator.getValue()).goBack();
                    } else if (aboutEvent instanceof OpenWebViewEvent) {
                        // The screen is tracked before the web view opens, so tracking runs even
                        // if navigation fails.
                        ScreenHelper.track(aboutFragment, (ScreenTracker) ((LazyValue) aboutFragment.screenTracker).getValue(), (GalvenorTracker) ((LazyValue) aboutFragment.galvenorTracker).getValue());
                        AboutNavigation navigation = (AboutNavigation) navigator.getValue();
                        NamedValue[] arguments = new NamedValue[1];
                        WebViewParams params = ((OpenWebViewEvent) aboutEvent).params;
                        // The cast reaches navController. An AboutNavigation that is not an
                        // AboutNavigator throws ClassCastException here.
                        AboutNavigator aboutNavigator = (AboutNavigator) navigation;
                        RouteController navController = aboutNavigator.navController;
                        int action_nav_about_profile_to_webview_screen = R.id.action_nav_about_profile_to_webview_screen;
                        // The web view destination receives its params under the key "parameters".
                        arguments[0] = new NamedValue("parameters", params);
                        UiUtils.navigateTo$default(navController, action_nav_about_profile_to_webview_screen, ScreenHelper.bundleOf(arguments), null, 12);
                    } else {
                        // Only BackEvent and OpenWebViewEvent are handled. Any new AboutEvent
                        // subtype needs its own branch, or it lands here.
                        WhenMismatch.raise();
                        unit = null;
                    }
                }
                return unit;
            }
        }
    }
}
