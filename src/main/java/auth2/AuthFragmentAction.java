/*
 * Turns one of eight fixed UI callbacks into a dispatch on the auth fragment's view model. The
 * constructor stores the fragment and a selector index, and invoke switches on that index to send
 * one singleton event per case. Indices 0 to 6 map to submit-phone, Sber sign-in, finish,
 * phone-entered, user agreement, privacy policy and retry, in that order. Every branch returns the
 * same b0_2.a value, so callers get no per-case result.
 */
package auth2;

import ru.zenvenix.ui.auth.auth.AuthFragment;

import qj.b0_2;

public final class AuthFragmentAction implements ck.a_2 {
    public final int index;
    public final AuthFragment fragment;

    public AuthFragmentAction(AuthFragment authFragment, int i) {
        this.index = i;
        this.fragment = authFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        b0_2 unit = b0_2.a;
        AuthFragment authFragment = this.fragment;
        // The index is fixed at construction, so each instance always dispatches the same event;
        // for example index 4 always sends OpenUserAgreement.
        switch (i) {
            case 0:
                int i2 = AuthFragment.initialFlags;
                authFragment.getViewModel().dispatch(SubmitPhone.INSTANCE);
                return unit;
            case 1:
                int i3 = AuthFragment.initialFlags;
                authFragment.getViewModel().dispatch(AuthSberRequested.INSTANCE);
                return unit;
            case 2:
                int i4 = AuthFragment.initialFlags;
                authFragment.getViewModel().dispatch(AuthFinished.INSTANCE);
                return unit;
            case 3:
                int i5 = AuthFragment.initialFlags;
                authFragment.getViewModel().dispatch(AuthPhoneEntered.INSTANCE);
                return unit;
            case 4:
                int i6 = AuthFragment.initialFlags;
                authFragment.getViewModel().dispatch(OpenUserAgreement.INSTANCE);
                return unit;
            case 5:
                int i7 = AuthFragment.initialFlags;
                authFragment.getViewModel().dispatch(OpenPrivacyPolicy.INSTANCE);
                return unit;
            case 6:
                int i8 = AuthFragment.initialFlags;
                authFragment.getViewModel().dispatch(RetryAuth.INSTANCE);
                return unit;
            // Any index outside 0 to 6, including negatives, falls through to CloseScreen rather
            // than failing.
            default:
                int i9 = AuthFragment.initialFlags;
                authFragment.getViewModel().dispatch(CloseScreen.INSTANCE);
                return unit;
        }
    }
}
