package addresses.search.ui;

import app.collections2.ArrayUtil;

import core.UnitValue;

import functions.Callback;

import injection.Parameters;

import navigation.Router;

import reflection.PropertyRef;

import ru.zenvenix.ui.main.addresses.search.AddressSearchFragment;

/**
 * Two callbacks share one fragment. Kind 0 supplies the injection parameters, and any other kind
 * navigates back.
 */
public final class AddressSearchFactory implements Callback {

    public final int kind;
    public final AddressSearchFragment fragment;

    public AddressSearchFactory(AddressSearchFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    public Object invoke() {
        int i = this.kind;
        AddressSearchFragment fragment = this.fragment;
        switch (i) {
            case 0:
                PropertyRef[] properties = AddressSearchFragment.properties;
                // navArgs must hold AddressSearchFragmentArgs. Its params, which is null if the
                // args lack it, becomes the single injection parameter.
                return new Parameters(ArrayUtil.toList(new Object[]{((AddressSearchFragmentArgs) fragment.navArgs.getValue()).getParams()}));
            default:
                PropertyRef[] properties2 = AddressSearchFragment.properties;
                ((Router) fragment.backAction.getValue()).back();
                // The back branch has no value, so it returns UnitValue.INSTANCE.
                return UnitValue.INSTANCE;
        }
    }
}
