package app.dialogs;

import app.profile.Gender;
import app.profile2.ProfileValueHandler;
import kotlin.Unit;
import functions.Callback;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Gender selection callback: it reports the chosen value, then closes the picker.
 */
public final class GenderPickAction implements Callback {
    /**
     * 0 selects MALE. Any other value selects FEMALE.
     */
    public final int kind;

    public final ProfileValueHandler onSelected;

    public final BottomSheetDialog dialog;

    public GenderPickAction(ProfileValueHandler p1, BottomSheetDialog p2, int n) {
        kind = n;
        onSelected = p1;
        dialog = p2;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        // The handler is called before dismiss, so it runs while the sheet is still shown.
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
