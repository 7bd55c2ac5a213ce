/*
 * Classifies a URI for WebView error handling. Null and opaque URIs are logged through
 * AuthReporter, posted as AuthEvents.WebViewError and answered with FALSE. Hierarchical URIs
 * return null, leaving the decision to the caller. The reporter and the event holder each come
 * from a lazy holder created in SYNCHRONIZED mode.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import sid.sdk.auth.utils.events.AuthEvents;

public abstract class WebViewErrorReporter {

    public static final qj.i_2 loggerLazy = wm.f_2.Z(qj.k_2.SYNCHRONIZED, UriLogger.INSTANCE);

    public static final qj.i_2 eventsLazy =
    wm.f_2.Z(qj.k_2.SYNCHRONIZED, ContainerResolverProvider.INSTANCE);

    /**
     * The result has three states: FALSE after an error is reported, null for a hierarchical URI,
     * and never TRUE.
     */
    public static final Boolean reportUriError(Uri uri) {
        if (uri == null) {
            AuthReporter.reportAuth((AuthReporter) loggerLazy.getValue(), null, true, 1);
            ((AuthEventHolder) ((AppConfigHolder) eventsLazy.getValue()))
                    .postEvent(new AuthEvents.WebViewError(null, true, 1, null));
            return Boolean.FALSE;
        } else if (!uri.isHierarchical()) {
            Object urlObj;
            try {
                urlObj = uri.getScheme() + "://" + uri.getHost();
            } catch (Throwable t) {
                urlObj = new qj.n_2(t);
            }

            String url = (!(urlObj instanceof qj.n_2)) ? (String) urlObj : null;

            AuthReporter.reportAuth((AuthReporter) loggerLazy.getValue(), url, false, 2);
            ((AuthEventHolder) ((AppConfigHolder) eventsLazy.getValue()))
                    .postEvent(new AuthEvents.WebViewError(url, false));

            return Boolean.FALSE;
        } else {
            return null;
        }
    }
}
