package addresses.search.ui;

import address.AddressSuggestItem;

import bundle.BundleUtils;

import core.KeyValue;
import core.UnitValue;

import effects.EffectEvent;

import functions.ArgCallback;

import navigation.Router;

import reflection.PropertyRef;

import ru.zenvenix.ui.main.addresses.search.AddressSearchFragment;
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchResult;

import app.sheet.ViewEffect;

/**
 * Kind 0 handles a tapped address suggestion, and any other kind handles an effect event.
 */
public final class AddressSearchEventHandler implements ArgCallback {

    public final int kind;
    public final AddressSearchFragment fragment;

    public AddressSearchEventHandler(AddressSearchFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        AddressSearchFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The argument must be an AddressSuggestItem for kind 0 and an EffectEvent
                // otherwise, or the cast fails.
                AddressSuggestItem item = (AddressSuggestItem) obj;
                PropertyRef[] properties = AddressSearchFragment.properties;
                ((AddressSearchViewModel) fragment.viewModel.getValue()).handleAction(new AddressClicked(item));
                return unit;
            default:
                EffectEvent event = (EffectEvent) obj;
                PropertyRef[] properties2 = AddressSearchFragment.properties;
                ViewEffect viewEffect = event.effect;
                // Only CloseWithResult is acted on. Every other effect is ignored and unit is
                // returned.
                if (viewEffect instanceof CloseWithResult) {
                    AddressSearchResult result = ((CloseWithResult) viewEffect).result;
                    // The receiving side must read the bundle key "ResultModel" and the string
                    // "AddressSearchResult" exactly. This call runs before back().
                    fragment.getParentFragmentManager().a0(BundleUtils.bundleOf(new KeyValue[]{new KeyValue("ResultModel", result)}), "AddressSearchResult");
                    ((Router) fragment.backAction.getValue()).back();
                }
                return unit;
        }
    }
}
