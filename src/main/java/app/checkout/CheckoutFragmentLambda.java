/*
 * Function0 bound to a CheckoutFragment, where kind picks one of two jobs. Kind 0 builds a
 * Parameters object holding the fragment's checkout params. Any other kind resets the app router
 * and switches to the home tab.
 */
package app.checkout;

import sections.BannerSection;

import app.navigation.AppNavigator;
import app.screen.ScreenContract;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.zenvenix.R;
import ru.zenvenix.R.id;
import ru.zenvenix.ui.main.checkout.CheckoutFragment;

import params.Parameters;

import app.collections2.ArrayUtil;

public final class CheckoutFragmentLambda implements Function0 {
    public final CheckoutFragment fragment;
    public final int kind;

    public CheckoutFragmentLambda(CheckoutFragment checkoutFragment, int i) {
        this.kind = i;
        this.fragment = checkoutFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CheckoutFragment checkoutFragment = this.fragment;
                BannerSection[] bannerSectionArr = CheckoutFragment.delegatedProperties;
                // The params are wrapped in a one-element array, which is turned into the list
                // that Parameters takes.
                Object[] values = {((CheckoutFragmentArgs) checkoutFragment.args.getValue()).getParams()};
                return new Parameters(ArrayUtil.toList(values));
            default:
                CheckoutFragment checkoutFragment2 = this.fragment;
                BannerSection[] bannerSectionArr2 = CheckoutFragment.delegatedProperties;
                AppNavigator appNavigator = (AppNavigator) ((ScreenContract) checkoutFragment2.navigator.getValue());
                // The router is reset before the home tab is selected; the cast requires the
                // navigator to be an AppNavigator and throws otherwise.
                appNavigator.router.reset();
                appNavigator.tabs.select(R.id.nav_root_home);
                return Unit.INSTANCE;
        }
    }
}
