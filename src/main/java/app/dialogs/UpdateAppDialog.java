/*
 * Dialog spec at priority 100, the highest among the dialog specs shown, carrying a force flag.
 * Equality and hash go by that flag alone, so any two forced update dialogs are equal, and so are
 * any two unforced ones.
 */
package app.dialogs;

/** Диалог обновления приложения. */
public final class UpdateAppDialog extends DialogSpec {
    public final boolean force;

    public UpdateAppDialog(boolean force) {
        super(100);
        this.force = force;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdateAppDialog) {
                UpdateAppDialog other = (UpdateAppDialog)obj;
                if (force == other.force) {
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
        return Boolean.hashCode(force);
    }

    @Override
    public final String toString() {
        return "UpdateAppDialog(force=" + force + ")";
    }
}
