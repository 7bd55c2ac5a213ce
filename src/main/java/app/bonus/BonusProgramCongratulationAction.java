/*
 * Wraps a congratulation bottom sheet in a no-argument Kotlin function that, when invoked, sends a
 * DeliveryType event to the sheet's view model and returns Unit.
 */
package app.bonus;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ru.zenvenix.feature.bonus_program.congratulation.BonusProgramCongratulationBottomSheet;

public final class BonusProgramCongratulationAction implements Function0 {
    /**
     * Picks the switch branch in invoke; in the code shown, 0 and every other id send the same
     * DeliveryType event.
     */
    public final int actionId;
    public final BonusProgramCongratulationBottomSheet sheet;

    public BonusProgramCongratulationAction(BonusProgramCongratulationBottomSheet bonusProgramCongratulationBottomSheet, int i2) {
        this.actionId = i2;
        this.sheet = bonusProgramCongratulationBottomSheet;
    }

    @Override
    public final Object invoke() {
        int i2 = this.actionId;
        Unit unit = Unit.INSTANCE;
        DeliveryType deliveryType = DeliveryType.INSTANCE;
        BonusProgramCongratulationBottomSheet bonusProgramCongratulationBottomSheet = this.sheet;
        // The view model is fetched through getValue() only when invoke runs, so building this
        // action does not touch the sheet's view model.
        switch (i2) {
            case 0:
                int i3 = BonusProgramCongratulationBottomSheet.DEFAULT_VALUE;
                ((BonusProgramCongratulationViewModel) bonusProgramCongratulationBottomSheet.viewModel.getValue()).handleEvent(deliveryType);
                return unit;
            default:
                int i4 = BonusProgramCongratulationBottomSheet.DEFAULT_VALUE;
                ((BonusProgramCongratulationViewModel) bonusProgramCongratulationBottomSheet.viewModel.getValue()).handleEvent(deliveryType);
                return unit;
        }
    }
}
