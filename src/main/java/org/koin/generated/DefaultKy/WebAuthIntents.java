/*
 * Builds an explicit Intent that starts SIDWebAuthActivity and carries the URI as a string extra
 * under the activity's name.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity;

public abstract class WebAuthIntents {
    public static Intent createWebAuthIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, SIDWebAuthActivity.class);
        intent.putExtra("SIDWebAuthActivity", uri.toString());
        return intent;
    }
}
