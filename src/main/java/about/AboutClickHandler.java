/*
 * Turns a click on the About screen into one view-model action, chosen by the kind fixed at
 * construction. Each clickable element gets its own instance. On every call, invoke reads the
 * fragment's view model and passes it a singleton action, then returns Unit to fit the Callback
 * contract.
 */
package about;

import functions.Callback;
import kotlin.Unit;

import ru.zenvenix.ui.main.about.AboutFragment;

public final class AboutClickHandler implements Callback {

    /**
     * Chooses which action invoke dispatches; it is fixed for the life of the handler.
     */
    public final int kind;
    public final AboutFragment fragment;

    public AboutClickHandler(AboutFragment aboutFragment, int kind) {
        this.kind = kind;
        this.fragment = aboutFragment;
    }

    @Override // app.functions.Callback
    public final Object invoke() {
        // Every branch returns this Unit, since the handler is used only for its side effect.
        Unit unit = Unit.INSTANCE;
        AboutFragment aboutFragment = this.fragment;
        // 0 is the toolbar's back, 1 the user agreement, 2 the privacy policy. Any other value,
        // negatives included, dispatches TermsOfUse.
        switch (this.kind) {
            case 0: {
                aboutFragment.getViewModel().onAction(Close.INSTANCE);
                return unit;
            }
            case 1: {
                aboutFragment.getViewModel().onAction(UserAgreement.INSTANCE);
                return unit;
            }
            case 2: {
                aboutFragment.getViewModel().onAction(PrivacyPolicy.INSTANCE);
                return unit;
            }
            default: {
                aboutFragment.getViewModel().onAction(TermsOfUse.INSTANCE);
                return unit;
            }
        }
    }
}
