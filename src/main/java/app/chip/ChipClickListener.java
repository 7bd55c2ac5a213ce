/*
 * Click handler that flips the chip's selected flag and then forwards the click to a wrapped
 * listener.
 */
package app.chip;

import android.view.View;

public final class ChipClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch; only 0 is treated specially, and every other value takes the
     * default path.
     */
    public final int mode;
    public final ChipModel chip;
    public final View.OnClickListener listener;

    public ChipClickListener(ChipModel chipModel, View.OnClickListener onClickListener, int i) {
        this.mode = i;
        this.chip = chipModel;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 forwards the clicked view, any other mode forwards null
        switch (this.mode) {
            // The toggle runs before forwarding, so the wrapped listener already sees the new
            // state; for example, a chip that was unselected is selected by the time
            // listener.onClick runs.
            case 0:
                ChipModel chipModel = this.chip;
                chipModel.setSelectedOriginal(!chipModel.isSelectedOriginal());
                View.OnClickListener listener = this.listener;
                listener.onClick(view);
                return;
            default:
                ChipModel chipModel2 = this.chip;
                chipModel2.setSelectedOriginal(!chipModel2.isSelectedOriginal());
                View.OnClickListener listener2 = this.listener;
                listener2.onClick(null);
                return;
        }
    }
}
