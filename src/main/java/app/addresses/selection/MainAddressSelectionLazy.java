/*
 * A Function0 bound to a MainAddressSelectionFragment whose lambdaId picks which fragment action
 * invoke runs. Id 0 builds and returns a value from the screen arguments, id 1 cancels through the
 * fragment's navigator, and the other ids each dispatch a singleton event to the fragment's view
 * model. Every branch except 0 returns Unit.INSTANCE. The fragment must have its storeViewModel,
 * navigator and view model ready before invoke runs.
 */
package app.addresses.selection;

import app.navigation.AppNavigator;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import presentation.component.Component;

import ru.zenvenix.ui.main.addresses.main.MainAddressSelectionFragment;

public final class MainAddressSelectionLazy implements Function0 {
    public final int lambdaId;
    public final MainAddressSelectionFragment fragment;

    public MainAddressSelectionLazy(MainAddressSelectionFragment mainAddressSelectionFragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = mainAddressSelectionFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0: {
                // The only branch whose result is not Unit; it reads the arguments from the
                // fragment's storeViewModel lazy, casts them to MainAddressSelectionArgs, and
                // passes them as a one-element array.
                Object[] parameters = {(MainAddressSelectionArgs) this.fragment.storeViewModel.getValue()};
                return new ur.a_2(rj.m_2.f1(parameters));
            }
            case 1: {
                int requestCode = MainAddressSelectionFragment.REQUEST_CODE;
                ((AppNavigator) ((Component) ((Lazy) this.fragment.navigator).getValue())).onCancel();
                break;
            }
            case 2: {
                int requestCode = MainAddressSelectionFragment.REQUEST_CODE;
                this.fragment.getViewModel().dispatch(HomeFragmentBinding.INSTANCE);
                break;
            }
            case 3: {
                int requestCode = MainAddressSelectionFragment.REQUEST_CODE;
                this.fragment.getViewModel().dispatch(CheckoutResult.INSTANCE);
                break;
            }
            case 4: {
                int requestCode = MainAddressSelectionFragment.REQUEST_CODE;
                this.fragment.getViewModel().dispatch(Dismiss.INSTANCE);
                break;
            }
            case 5: {
                int requestCode = MainAddressSelectionFragment.REQUEST_CODE;
                this.fragment.getViewModel().dispatch(ActionClick.INSTANCE);
                break;
            }
            // Ids outside 0 to 5 dispatch ActionClick, the same as id 5.
            default: {
                int requestCode = MainAddressSelectionFragment.REQUEST_CODE;
                this.fragment.getViewModel().dispatch(ActionClick.INSTANCE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
