/*
 * Callback tied to a PromotionsViewModel; kind 0 returns the model's location data, any other kind
 * hides the current view state and clears its error, then pushes it back through setViewState.
 */
package app.promotions;

import functions.Callback;

import kotlin.Unit;

import app.sheet.BaseViewModel;

public final class PromotionsStateAction implements Callback {
    public final int kind;
    public final PromotionsViewModel owner;

    public PromotionsStateAction(final PromotionsViewModel promotionsViewModel,
                                 final int kind) {
        this.kind = kind;
        this.owner = promotionsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.getLocationData();
            default:
                final BaseViewModel viewModel = this.owner;
                final PromotionsAdapterState state = (PromotionsAdapterState) viewModel.viewStateLiveData.getValue();
                if (state != null) {
                    state.visible = false;
                    state.error = null;
                }
                // Called even when the LiveData has no value yet, in which case null is passed.
                viewModel.setViewState(state);
                return Unit.INSTANCE;
        }
    }
}
