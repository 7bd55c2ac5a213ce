/*
 * Callback for one choice in a gender bottom sheet. Kind 0 sends MALE and every other kind sends
 * FEMALE to the handler. The sheet is then dismissed. The handler runs before dismiss is called,
 * so the sheet is still open while the handler runs.
 */
package app.dialogs;

import app.profile.Gender;
import app.profile2.ProfileValueHandler;
import kotlin.Unit;
import functions.Callback;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class GenderPickAction implements Callback {
    /**
     * Chooses which gender is sent. It is fixed per instance.
     */
    public final int kind;

    public final ProfileValueHandler onSelected;

    public final BottomSheetDialog dialog;

    public GenderPickAction(ProfileValueHandler handler, BottomSheetDialog sheet, int kind) {
        this.kind = kind;
        onSelected = handler;
        dialog = sheet;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (kind) {
            case 0: {
                onSelected.invoke(Gender.MALE);
                dialog.dismiss();
                unit = Unit.INSTANCE;
                break;
            }
            default: {
                onSelected.invoke(Gender.FEMALE);
                dialog.dismiss();
                unit = Unit.INSTANCE;
                break;
            }
        }
        return unit;
    }
}
