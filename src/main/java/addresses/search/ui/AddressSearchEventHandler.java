/*
 * One callback class serves two roles, chosen by the kind passed at construction. As a suggestion
 * callback it turns the tapped item into an AddressClicked action for the fragment's view model.
 * As an effect callback it reacts only to CloseWithResult. For that effect it hands the result to
 * the parent fragment manager and then navigates back. Every other effect is ignored. Both paths
 * return Unit.
 */
package addresses.search.ui;

import address.AddressSuggestItem;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import ru.zenvenix.ui.main.addresses.search.AddressSearchFragment;
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchResult;

import app.sheet.ViewEffect;

/**
 * Kind 0 handles a tapped address suggestion, and any other kind handles a view effect.
 */
public final class AddressSearchEventHandler implements Function1 {

    public final int kind;
    public final AddressSearchFragment fragment;

    public AddressSearchEventHandler(AddressSearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AddressSearchFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // The argument must be an AddressSuggestItem for kind 0 and a ViewEffect
                // otherwise, or the cast fails.
                AddressSuggestItem item = (AddressSuggestItem) obj;
                // The tap is not acted on here; the view model receives it as an AddressClicked
                // action and decides what follows.
                fragment.getViewModel().onAction(new AddressClicked(item));
                return unit;
            default:
                ViewEffect viewEffect = (ViewEffect) obj;
                if (viewEffect instanceof CloseWithResult) {
                    AddressSearchResult result = ((CloseWithResult) viewEffect).result;
                    // The result is stored under request key "AddressSearchResult" in a one-entry
                    // bundle whose key is "ResultModel". This happens before back() is called.
                    fragment.getParentFragmentManager().setFragmentResult("AddressSearchResult", BundleKt.bundleOf(new Pair[]{new Pair("ResultModel", result)}));
                    fragment.getBackAction().back();
                }
                return unit;
        }
    }
}
