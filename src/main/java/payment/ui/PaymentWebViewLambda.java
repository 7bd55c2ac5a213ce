/*
 * Runs one of two actions for a PaymentWebViewFragment, chosen by kind. Kind 0 calls
 * onCloseRequested on the fragment's view model and returns b0_2.a. Any other kind reads the url
 * navigation argument and returns ur.a_2 built from m_2.f1 of a one-element array holding it.
 */
package payment.ui;

import ck.a_2;

import payment.viewmodel.PaymentWebViewModel;

import qj.b0_2;

import app.collections2.m_2;

import ru.zenvenix.ui.main.payment.PaymentWebViewFragment;

public final class PaymentWebViewLambda implements a_2 {

    public final int kind;
    public final PaymentWebViewFragment fragment;

    public PaymentWebViewLambda(PaymentWebViewFragment paymentWebViewFragment, int i) {
        this.kind = i;
        this.fragment = paymentWebViewFragment;
    }

    @Override
    public final Object invoke() {
        Object obj = this.fragment;
        switch (this.kind) {
            case 0:
                ((PaymentWebViewModel) ((PaymentWebViewFragment) obj).viewModelDelegate.getValue()).onCloseRequested();
                return b0_2.a;
            default:
                String url = ((PaymentWebViewFragmentArgs) ((PaymentWebViewFragment) obj).argsDelegate.getValue()).getUrl();
                return new ur.a_2(m_2.f1(new Object[]{url}));
        }
    }

}
