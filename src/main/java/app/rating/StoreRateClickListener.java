/*
 * Handles clicks in an update dialog. Action 0 opens the store page for this app, and any other
 * action dismisses the dialog.
 */
package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.List;

public final class StoreRateClickListener implements View.OnClickListener {
    public final int action;
    public final UpdateAppDialogFragment dialog;

    public StoreRateClickListener(UpdateAppDialogFragment updateAppDialogFragment, int action) {
        this.action = action;
        this.dialog = updateAppDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Only known store builds are sent to the store page
                List listOf = kotlin.collections.CollectionsKt.listOf(new String[]{"com.example.appone", "com.example.apptwo", "com.example.appthree", "com.example.appone.dev", "com.example.apptwo.dev", "com.example.appthree.dev"});
                // A package not in the list falls through with no effect, and the dialog stays
                // open.
                String packageName = this.dialog.requireContext().getPackageName();
                if (listOf.contains(packageName)) {
                    try {
                        // Tries the market: URI first. If no installed app handles it, the catch
                        // opens the https store page for the same package instead.
                        this.dialog.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                        return;
                    } catch (ActivityNotFoundException unused) {
                        this.dialog.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        return;
                    }
                } else {
                    return;
                }
            // Action 1 and every other value both dismiss the dialog.
            case 1:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
