/*
 * Routes an activity result to the chat fragment according to kind: kind 0 treats the result as a
 * permission answer, and any other kind treats it as a picked file Uri.
 */
package chat;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.fensanix.sdk.ui.chat.JivoChatFragment;

public final class FragmentResultListener implements ActivityResultCallback {
    public final JivoChatFragment fragment;
    public final int kind;

    public FragmentResultListener(JivoChatFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0:
                // Only a true answer calls onPermissionGranted; false does nothing.
                Boolean hasPermission = (Boolean) result;
                if (hasPermission.booleanValue()) {
                    this.fragment.onPermissionGranted();
                    return;
                }
                return;
            case 1:
                Uri uri2 = (Uri) result;
                // A null Uri is ignored; kind 1 and the default branch behave identically.
                if (uri2 != null) {
                    this.fragment.attachFile(uri2);
                    return;
                }
                return;
            default:
                Uri uri3 = (Uri) result;
                if (uri3 != null) {
                    this.fragment.attachFile(uri3);
                    return;
                }
                return;
        }
    }
}
