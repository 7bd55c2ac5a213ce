/*
 * Reacts to a SelectDeliveryDialog's state updates and one-shot effects, picking the handling by a
 * kind number fixed at construction. Kind 0 copies the region from a RegionState into the dialog's
 * text view. Any other kind turns an AddressEvent effect into navigation through the dialog's
 * lazily held HomeNavigator, then dismisses the dialog.
 */
package app.profile.address;

import android.widget.TextView;

import app.home.navigation.HomeNavigation;
import app.home.navigation.HomeNavigator;
import app.logging.Logger;
import app.mvi.EffectEvent;
import app.mvi.StateEvent;
import app.state4.UiUtils;
import app.sheet.ViewEffect;

import kotlin.Unit;
import kotlin.Lazy;

import ru.zenvenix.R;

public final class DialogActionHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Selects the branch in invoke: 0 expects StateEvent values and every other kind expects
     * EffectEvent values, so a wrong pairing fails with ClassCastException.
     */
    public final int kind;
    public final SelectDeliveryDialog dialog;

    public DialogActionHandler(SelectDeliveryDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                StateEvent change = (StateEvent) value;
                // The binding's divider view is the one that shows the region text here.
                TextView tvRegion = (TextView) dialog.binding.divider;
                tvRegion.setText(((RegionState) change.state).region);

                return Unit.INSTANCE;
            default:
                SelectDeliveryDialog owner = dialog;
                // The Lazy is read only inside a matched branch, so the navigator is resolved only
                // when an effect is actually handled.
                Lazy navigation = owner.analytics;
                EffectEvent event = (EffectEvent) value;
                ViewEffect effect = (ViewEffect) event.effect;
                AddressEvent addressEvent = (AddressEvent) effect;

                if (addressEvent instanceof ConfirmAddress) {
                    ((HomeNavigator) navigation.getValue()).navigateToAddressSelection(true);
                    // Each handled branch dismisses right after its navigation call, so the dialog
                    // closes once its destination has been requested.
                    owner.dismiss();
                } else if (addressEvent instanceof CancelAddress) {
                    ((HomeNavigator) navigation.getValue()).navigateToAddressSelection(false);
                    owner.dismiss();
                } else if (addressEvent instanceof OpenRegionSelection) {
                    UiUtils.navigateTo(((HomeNavigator) navigation.getValue()).navController,
                            R.id.action_nav_profile_screen_to_region_selection_screen, null, null);
                    owner.dismiss();
                } else if (addressEvent instanceof SelectAddress) {
                    HomeNavigation target = (HomeNavigation) navigation.getValue();
                    ((HomeNavigator) target).navigateToAddressSelection(((SelectAddress) effect).pickup);
                    owner.dismiss();
                } else {
                    // Unknown AddressEvent subclasses are logged and return null instead of Unit,
                    // and the dialog stays open.
                    Logger.unexpectedBranch();
                    return null;
                }

                return Unit.INSTANCE;
        }
    }

}
