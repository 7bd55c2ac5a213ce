/*
 * Function1 that forwards a ViewAction to CheckoutViewModel.handleAction when it is a
 * CheckoutEvent, ignores any other action, and returns Unit in every case. kind selects a switch
 * case, but kinds 0, 1 and every other value run identical code, so kind has no effect on
 * behaviour.
 */
package app.checkout;

import app.sheet.ViewAction;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CheckoutLambda implements Function1 {
    public final int kind;
    public final CheckoutViewModel viewModel;

    public CheckoutLambda(CheckoutViewModel checkoutViewModel, int i) {
        this.kind = i;
        this.viewModel = checkoutViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ViewAction viewAction = (ViewAction) obj;
                // The cast to ViewAction throws ClassCastException for any other type, while null
                // passes the cast and is then dropped by the instanceof check.
                CheckoutEvent checkoutEvent = viewAction instanceof CheckoutEvent ? (CheckoutEvent) viewAction : null;
                if (checkoutEvent != null) {
                    this.viewModel.handleAction(checkoutEvent);
                }
                return Unit.INSTANCE;
            case 1:
                ViewAction viewAction2 = (ViewAction) obj;
                CheckoutEvent checkoutEvent2 = viewAction2 instanceof CheckoutEvent ? (CheckoutEvent) viewAction2 : null;
                if (checkoutEvent2 != null) {
                    this.viewModel.handleAction(checkoutEvent2);
                }
                return Unit.INSTANCE;
            default:
                ViewAction viewAction3 = (ViewAction) obj;
                CheckoutEvent checkoutEvent3 = viewAction3 instanceof CheckoutEvent ? (CheckoutEvent) viewAction3 : null;
                if (checkoutEvent3 != null) {
                    this.viewModel.handleAction(checkoutEvent3);
                }
                return Unit.INSTANCE;
        }
    }
}
