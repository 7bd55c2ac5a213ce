package app.sheet;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialog) {
        dialog.getClass();
        // Any other dialog type makes this cast throw ClassCastException.
        m9.e_2 bottomSheetDialog = (m9.e_2) dialog;
        View bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // A dialog without the design bottom sheet view is left unchanged.
        if (bottomSheet != null) {
            BottomSheetBehavior bottomSheetBehavior =
                    BottomSheetBehavior.B(bottomSheet);
            bottomSheetBehavior.J(3);
        }
    }
}
