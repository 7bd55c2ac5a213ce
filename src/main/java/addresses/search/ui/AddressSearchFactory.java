/*
 * No-argument callback whose behaviour depends on kind. Kind 0 builds a Koin ParametersHolder from
 * the fragment's navigation args. Any other kind navigates the fragment back.
 */
package addresses.search.ui;

import app.collections2.ArrayUtil;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

import ru.zenvenix.ui.main.addresses.search.AddressSearchFragment;

public final class AddressSearchFactory implements Function0 {

    public final int kind;
    public final AddressSearchFragment fragment;

    public AddressSearchFactory(AddressSearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public Object invoke() {
        AddressSearchFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // The holder's list has exactly one element, the params from the nav args, so it
                // is the first and only parameter supplied.
                return new ParametersHolder(ArrayUtil.toList(new Object[]{fragment.getNavArgs().getParams()}), null);
            default:
                fragment.getBackAction().back();
                // The back branch has no value, so it returns Unit.INSTANCE.
                return Unit.INSTANCE;
        }
    }
}
