/*
 * Callback that a DetailImageFragment hands out, where the action code picks the work. Codes 0 and
 * 1 send a close or share intent to the fragment's view model. Any other code packages the screen
 * data from the fragment's navigation arguments.
 */
package app.detailimage;

import app.collections2.ArrayUtil;
import functions.Callback;
import injection.Parameters;
import kotlin.Unit;
import ru.zenvenix.ui.main.detail_image.DetailImageFragment;

public final class DetailImageAction implements Callback {
    public final int action;
    public final DetailImageFragment fragment;

    public DetailImageAction(DetailImageFragment detailImageFragment, int i) {
        this.action = i;
        this.fragment = detailImageFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        DetailImageFragment detailImageFragment = this.fragment;
        // Codes 0 and 1 return Unit, but other codes return a Parameters object, so callers must
        // know which code they built this with; e.g. code 2 yields a one-element list holding
        // getDataScreen().
        switch (i) {
            case 0:
                int i2 = DetailImageFragment.DEFAULT_INDEX;
                ((DetailImageViewModel) detailImageFragment.viewModel.getValue()).handleAction(CloseIntent.INSTANCE);
                return unit;
            case 1:
                int i3 = DetailImageFragment.DEFAULT_INDEX;
                ((DetailImageViewModel) detailImageFragment.viewModel.getValue()).handleAction(ShareIntent.INSTANCE);
                return unit;
            default:
                return new Parameters(ArrayUtil.toMutableList(new Object[]{((DetailImageFragmentArgs) this.fragment.viewModelDelegate.getValue()).getDataScreen()}));
        }
    }
}
