package about;

import app.core.Unit;
import app.functions.Callback;
import app.properties.BannerSection;

import ru.zenvenix.ui.main.about.AboutFragment;

/**
 * One callback class serves the About screen's four link clicks. The kind chosen at construction
 * picks which action is dispatched.
 */
public final class AboutClickHandler implements Callback {

    public final int kind;
    public final AboutFragment fragment;

    public AboutClickHandler(AboutFragment aboutFragment, int i) {
        this.kind = i;
        this.fragment = aboutFragment;
    }

    @Override // app.functions.Callback
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AboutFragment aboutFragment = this.fragment;
        // 0 is terms, 1 is privacy policy and 2 is rate app. Any other value, negatives included,
        // dispatches LicensesClick.
        switch (this.kind) {
            case 0: {
                BannerSection[] bannerSectionArr = AboutFragment.viewBindingProperties;
                aboutFragment.getViewModel().dispatch(TermsClick.INSTANCE);
                return unit;
            }
            case 1: {
                BannerSection[] bannerSectionArr = AboutFragment.viewBindingProperties;
                aboutFragment.getViewModel().dispatch(PrivacyPolicyClick.INSTANCE);
                return unit;
            }
            case 2: {
                BannerSection[] bannerSectionArr = AboutFragment.viewBindingProperties;
                aboutFragment.getViewModel().dispatch(RateAppClick.INSTANCE);
                return unit;
            }
            default: {
                BannerSection[] bannerSectionArr = AboutFragment.viewBindingProperties;
                aboutFragment.getViewModel().dispatch(LicensesClick.INSTANCE);
                return unit;
            }
        }
    }
}
