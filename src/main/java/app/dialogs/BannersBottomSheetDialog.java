/*
 * Dialog spec with a fixed priority of 80 that carries one callback in openDialog. Equality and
 * hash follow that callback. Lambdas usually compare by identity, so two instances normally match
 * only when they share the same callback object. The callback must be non-null, because equals and
 * hashCode call it.
 */
package app.dialogs;

import kotlin.jvm.functions.Function0;

/** Нижний лист с баннерами. */
public final class BannersBottomSheetDialog extends DialogSpec {
    public final Function0 openDialog;

    public BannersBottomSheetDialog(Function0 onDismiss) {
        super(80);
        this.openDialog = onDismiss;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BannersBottomSheetDialog) {
                BannersBottomSheetDialog other = (BannersBottomSheetDialog)obj;
                if (openDialog.equals(other.openDialog)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return openDialog.hashCode();
    }

    @Override
    public final String toString() {
        return "BannersBottomSheet(openDialog=" + openDialog + ")";
    }
}
