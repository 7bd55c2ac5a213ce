/*
 * Launches an app-to-app login by turning a caller's URI into a VIEW intent. It first tries the
 * sidlogin scheme with the sid authority, then a second scheme and authority produced by
 * StringCodec.safeDecode. openAuthUri starts the activity and reports whether either start ran
 * without throwing. tryAuthSchemes and canResolveUri only ask the PackageManager whether some
 * activity could handle each bare scheme. All three read the same lazily held Context.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.Collection;

import sid.sdk.global.models.TypeAuthModel;

public abstract class AuthIntentLauncher {

    /**
     * Context used by every method here, obtained from a lazy holder created in SYNCHRONIZED mode
     * over ContextResolver7.instance.
     */
    public static final qj.i_2 contextLazy = wm.f_2.Z(qj.k_2.SYNCHRONIZED, ContextResolver7.instance);

    // Opens the URI with the main login scheme and falls back to the alternative one
    public static boolean openAuthUri(Uri uri) {
        // fallbackResult starts as the qj.b0_2.a marker and also serves as the success value for
        // the first attempt; only a qj.n_2 wrapper means a start threw.
        Object fallbackResult = qj.b0_2.a;
        Object mainResult;
        try {
            Uri authUri = uri.buildUpon()
                    .scheme("sidlogin")
                    .authority("sid")
                    .appendQueryParameter("auth_type", TypeAuthModel.APP_2_APP.getType())
                    .build();
            Context context = (Context) contextLazy.getValue();
            Intent intent = new Intent("android.intent.action.VIEW", authUri);
            // NEW_TASK lets startActivity work when the held Context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            mainResult = fallbackResult;
        } catch (Throwable t) {
            mainResult = new qj.n_2(t);
        }
        // Returning here means the fallback scheme is tried only when the first start threw, for
        // example with ActivityNotFoundException when nothing handles sidlogin.
        if (!(mainResult instanceof qj.n_2)) {
            return true;
        }

        try {
            Uri fallbackUri = uri.buildUpon()
                    .scheme(StringCodec.safeDecode("63324a6c636d4a68626d74705a4778765a326c75"))
                    .authority(StringCodec.safeDecode("63324a6c636d4a68626d74705a413d3d"))
                    .appendQueryParameter("auth_type", TypeAuthModel.APP_2_APP.getType())
                    .build();
            Context context = (Context) contextLazy.getValue();
            Intent intent = new Intent("android.intent.action.VIEW", fallbackUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable t) {
            fallbackResult = new qj.n_2(t);
        }

        // The result reflects only the fallback attempt; its URI carries the same auth_type query
        // parameter as the first.
        return !(fallbackResult instanceof qj.n_2);
    }

    public static boolean tryAuthSchemes() {
        String mainScheme = new Uri.Builder()
                .scheme("sidlogin")
                .authority("sid")
                .build()
                .toString();
        if (canResolveUri(mainScheme)) {
            return true;
        }

        String fallbackScheme = new Uri.Builder()
                .scheme(StringCodec.safeDecode("63324a6c636d4a68626d74705a4778765a326c75"))
                .authority(StringCodec.safeDecode("63324a6c636d4a68626d74705a413d3d"))
                .build()
                .toString();
        return canResolveUri(fallbackScheme);
    }

    // Checks whether any installed activity can handle the given URI
    public static boolean canResolveUri(String uri) {
        // Null, or a string under 3 characters such as "a:", is rejected before any Intent is
        // built.
        if (uri == null) return false;
        if (uri.length() < 3) return false;

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));

        try {
            Context context = (Context) contextLazy.getValue();
            PackageManager packageManager = context.getPackageManager();
            Collection<ResolveInfo> activities =
                    packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            return !activities.isEmpty();
        } catch (Error e) {
            return false;
        }
    }
}
