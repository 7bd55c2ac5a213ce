/*
 * Dialog click listener whose onClick ignores every dialog and button.
 */
package ui.state;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
