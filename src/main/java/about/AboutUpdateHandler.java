/*
 * Applies what the About view model emits to the fragment. Kind 0 renders a new AboutState; any
 * other kind handles a one-shot AboutEvent. A state update writes the formatted version into the
 * version label. An event either pops the back stack, or tracks the screen and then opens the web
 * view with the event's parameters. A null value is ignored on both paths, and Unit is returned.
 */
package about;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;

import analytics.ScreenTracking;
import analytics.ecommerce.ScreenTracker;
import analytics.galvenor.GalvenorTracker;

import app.state4.UiUtils;

import databinding.FragmentAboutBinding;

import functions.SuspendFunction2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;

import ru.zenvenix.R;
import ru.zenvenix.ui.main.about.AboutFragment;
import ru.zenvenix.ui.main.webview.WebViewParams;

public final class AboutUpdateHandler implements SuspendFunction2 {

    public final int kind;
    public final AboutFragment fragment;

    public AboutUpdateHandler(AboutFragment aboutFragment, int kind) {
        this.kind = kind;
        this.fragment = aboutFragment;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AboutFragment aboutFragment = this.fragment;
        // The kind decides how obj is cast, so a handler built with the wrong kind for its flow
        // fails with ClassCastException.
        switch (this.kind) {
            case 0: {
                AboutState aboutState = (AboutState) obj;
                if (aboutState != null) {
                    // The links binding is read through the fragment's delegate.
                    FragmentAboutBinding aboutLinksBinding = aboutFragment.getViewBinding();
                    // The version fills the placeholder of the application_version string
                    // resource, so an appVersion of "5.2" appears inside that template text.
                    aboutLinksBinding.versionText.setText(aboutFragment.getString(R.string.application_version, aboutState.appVersion));
                }
                return unit;
            }
            default: {
                // The navigator is fetched before the null check, so it is read even when obj is
                // null.
                NavController navigator = aboutFragment.getNavigator();
                AboutEvent aboutEvent = (AboutEvent) obj;
                if (aboutEvent != null) {
                    if (aboutEvent instanceof BackEvent) {
                        navigator.popBackStack();
                    } else if (aboutEvent instanceof OpenWebViewEvent) {
                        // Screen tracking runs before navigation, once each time a web view is
                        // opened.
                        ScreenTracking.trackScreen(aboutFragment, (ScreenTracker) aboutFragment.getScreenTracker(), (GalvenorTracker) aboutFragment.getGalvenorTracker());
                        Pair[] arguments = new Pair[1];
                        WebViewParams params = ((OpenWebViewEvent) aboutEvent).params;
                        NavController navController = navigator;
                        int action_nav_about_profile_to_webview_screen = R.id.action_nav_about_profile_to_webview_screen;
                        // The params go into the bundle under the "parameters" key, and the
                        // destination screen has to read that same key.
                        arguments[0] = new Pair("parameters", params);
                        UiUtils.navigateTo(navController, action_nav_about_profile_to_webview_screen, BundleKt.bundleOf(arguments), null);
                    } else {
                        // Any AboutEvent other than the two handled types ends here, so a new
                        // event subtype needs its own branch above.
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return unit;
            }
        }
    }
}
