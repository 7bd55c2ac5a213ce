/*
 * Show listener that expands a bottom-sheet dialog fully as soon as the dialog appears.
 */
package app.sheet;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialog) {
        dialog.getClass();
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        // design_bottom_sheet is the Material container of the sheet content. When it is absent,
        // the dialog is left as it is.
        View bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior bottomSheetBehavior =
                    BottomSheetBehavior.from(bottomSheet);
            // 3 is BottomSheetBehavior.STATE_EXPANDED.
            bottomSheetBehavior.setState(3);
        }
    }
}
