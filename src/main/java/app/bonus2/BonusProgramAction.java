/*
 * A no-argument callback bound to a bonus program fragment, whose kind picks between two jobs:
 * building injection parameters from the fragment's arguments, or asking the fragment's view model
 * to retry.
 */
package app.bonus2;

import ru.zenvenix.feature.bonus_program.main.presentation.BonusProgramFragment;

public final class BonusProgramAction implements kotlin.jvm.functions.Function0 {
    // Selects which action this instance performs
    public final int kind;
    public final BonusProgramFragment fragment;

    public BonusProgramAction(BonusProgramFragment bonusProgramFragment, int i) {
        this.kind = i;
        this.fragment = bonusProgramFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields the parameters; every other kind sends Retry and returns Unit.
        switch (this.kind) {
            case 0:
                // Parameters handed to the view model: the preselected promo type
                Object[] parameters = {this.fragment.getArgs().getPreselectedType()};
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(parameters);
            default:
                this.fragment.getViewModel().handleAction(Retry.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
