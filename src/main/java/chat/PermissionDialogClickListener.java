/*
 * Dialog button listener for the chat fragment: kind 0 opens the system app details settings
 * screen for this app, and any other kind shows a long toast about restricted camera access. The
 * clicked button index is not used.
 */
package chat;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fensanix.sdk.R;
import com.fensanix.sdk.ui.chat.JivoChatFragment;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final JivoChatFragment fragment;
    public final int kind;

    public PermissionDialogClickListener(JivoChatFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Fragment fragment = this.fragment;
                // The data Uri has the form package:<this app's package name>, pointing the
                // settings screen at this app; requireContext throws if the fragment is not
                // attached.
                intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                fragment.startActivity(intent);
                return;
            default:
                Toast.makeText(this.fragment.requireContext(), R.string.Camera_Access_Restricted, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
