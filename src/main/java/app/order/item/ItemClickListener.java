/*
 * Turns a click into the action stored on a view item, choosing by kind. Kind 0 runs a MapItem's
 * callback, kinds 1 and 2 send an OrderButtonClick to the button item's SwitchDispatcher, kind 3
 * runs a SupportItem's onCallClicked, and every other kind runs that item's second action. The
 * holder that creates the listener must pair each kind with the matching item class.
 */
package app.order.item;

import android.view.View;

import app.actions.OrderButtonClick;
import app.actions.OrderButtonType;
import app.catalog.subcategory.Action;
import app.checkout.CheckoutActionLambda;
import app.dispatch.SwitchDispatcher;

import kotlin.jvm.functions.Function0;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final ViewItem item;

    public ItemClickListener(ViewItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch(this.kind) {
            case 0:
                // Each cast happens at click time, so a kind paired with the wrong item class
                // throws ClassCastException only when the view is tapped.
                Function0 callback = ((MapItem) item).onButtonClick;
                callback.invoke();
                break;
            case 1:
                PrimaryButtonItem buttonItem = (PrimaryButtonItem) item;
                OrderButtonClick event = new OrderButtonClick(buttonItem.buttonType);
                SwitchDispatcher eventListener = buttonItem.eventListener;
                eventListener.invoke(event);
                break;
            case 2:
                eventListener = ((SecondaryButtonItem) item).eventListener;
                event = new OrderButtonClick(OrderButtonType.CANCEL_ORDER);
                eventListener.invoke(event);
                break;
            case 3:
                Action action = ((SupportItem) item).onCallClicked;
                action.invoke();
                break;
            default:
                CheckoutActionLambda checkoutActionLambda = ((SupportItem) item).onWriteJivoChat;
                checkoutActionLambda.invoke();
                break;
        }
    }

}
