/*
 * One no-argument callback type backs several hooks of StoreSelectionFragment, picked by the kind
 * given at construction. Kinds 0 to 2 send the primary, secondary and tertiary actions to the
 * fragment's view model. Kind 3 hands back the fragment itself. Any other kind puts the current
 * navigation params in an array and passes it on.
 */
package app.events3;

import ru.zenvenix.ui.main.store_selection.main.StoreSelectionFragment;

public final class StoreSelectionCallback implements
        ck.a_2 {
    // kind selects which of the fragment's callbacks this instance implements
    private final int kind;
    private final StoreSelectionFragment fragment;

    @Override
    public final Object invoke() {
        int i = kind;
        StoreSelectionFragment _this;
        switch (i) {
            case 0:
                _this = fragment;
                i = StoreSelectionFragment.DEFAULT_INDEX;
                _this.getViewModel().onAction(PrimaryAction.INSTANCE);
                return qj.b0_2.a;
            case 1:
                _this = fragment;
                i = StoreSelectionFragment.DEFAULT_INDEX;
                _this.getViewModel().onAction(SecondaryAction.INSTANCE);
                return qj.b0_2.a;
            case 2:
                _this = fragment;
                i = StoreSelectionFragment.DEFAULT_INDEX;
                _this.getViewModel().onAction(TertiaryAction.INSTANCE);
                return qj.b0_2.a;
            case 3:
                _this = fragment;
                i = StoreSelectionFragment.DEFAULT_INDEX;
                // Kind 3 returns the fragment rather than the shared result returned by the action
                // kinds.
                return _this;
            default:
                _this = fragment;
                i = StoreSelectionFragment.DEFAULT_INDEX;
                // navArgs must resolve to StoreSelectionFragmentArgs, and its params become the
                // only array element.
                Object[] args = {((StoreSelectionFragmentArgs) _this.navArgs.getValue()).getParams()};

                return new ur.a_2(
                        rj.m_2.f1(args)
                );
        }
    }

    public StoreSelectionCallback(StoreSelectionFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }
}
