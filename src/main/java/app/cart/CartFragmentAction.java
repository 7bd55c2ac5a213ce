/*
 * No-argument actions bound to a CartFragment, chosen by a fixed index. Index 0 creates and
 * returns a CartDialogHolder. Index 1 sets up the clear-cart warning and returns Unit. Any other
 * index sends RefreshCart to the fragment's view model. Index 1 hands its confirm listener a new
 * instance with index 2, which is the RefreshCart branch.
 */
package app.cart;

import android.content.Context;

import java.util.Objects;

import app.paging.DefaultCallback;
import cartdialog.CartDialogHolder;
import render.ErrorEvent;
import ru.zenvenix.R;
import ru.zenvenix.ui.main.cart.screen.CartFragment;
import ui.state.DialogClickListener;

public final class CartFragmentAction implements kotlin.jvm.functions.Function0 {
    public final CartFragment fragment;
    public final int index;

    @Override
    public final Object invoke() {
        int i = this.index;
        final CartFragment cartFragment = this.fragment;
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                // Unlike the other branches, this returns the holder rather than Unit.
                // requireContext throws if the fragment is not attached.
                return new CartDialogHolder(Objects.requireNonNull(cartFragment.requireContext()), new CartEffectHandler(cartFragment, 3), new DefaultCallback(24));
            case 1:
                Context context = cartFragment.requireContext();
                Objects.requireNonNull(context);
                // Index 2 is outside cases 0 and 1, so it takes the default branch that sends
                // RefreshCart.
                final CartFragmentAction cartFragmentAction = new CartFragmentAction(cartFragment, 2);
                t9.b_2 builder = new t9.b_2(context, 0);
                builder.C(R.string.cart_clear_warning);
                builder.E(R.string.cart_clear, new ErrorEvent(cartFragmentAction, 5));
                builder.D(R.string.cancel, new DialogClickListener());
                i.h_2 create = builder.z();
                // -2 is the negative button, -1 the positive one
                create.f(-2).setTextColor(i3.a_2.getColor(create.getContext(), R.color.grey_1200));
                // Both colors are read from the result's own context after it is built.
                create.f(-1).setTextColor(i3.a_2.getColor(create.getContext(), R.color.system_error));
                return unit;
            default:
                cartFragment.getViewModel().send(RefreshCart.INSTANCE);
                return unit;
        }
    }

    public CartFragmentAction(CartFragment cartFragment, int i) {
        this.index = i;
        this.fragment = cartFragment;
    }
}
