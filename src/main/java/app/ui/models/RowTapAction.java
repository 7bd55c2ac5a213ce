/*
 * Callback that forwards a tap on a large row to one of that row's handlers, chosen by a kind
 * code.
 */
package app.ui.models;

import android.widget.ImageView;

import ru.zenvenix.ui.utils.design_components.rows.LargeRowSingleStyleView;

import functions.Callback;

import kotlin.Unit;

public final class RowTapAction implements Callback {
    public final LargeRowSingleStyleView row;
    public final int kind;

    public RowTapAction(LargeRowSingleStyleView row, int kind) {
        this.kind = kind;
        this.row = row;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Listing default first does not change matching. Kind 0 still takes the case below,
            // and every other kind passes the id of the row's description ImageView to
            // actionHandler.
            default: {
                row.actionHandler.invoke(((ImageView) row.binding.description).getId());
                return Unit.INSTANCE;
            }
            case 0: {
                row.dataTag.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
