/*
 * Tells whether a Uri's host matches, ignoring letter case, any entry in the allowedHosts of
 * HostConfigHolder.hostConfig. A null host or no match gives false.
 */
package org.koin.generated.DefaultKy;

import android.net.Uri;

import java.util.Iterator;

public abstract class UrlHostChecker {
    public static final boolean isAllowedHost(Uri uri) {
        uri.getClass();
        String host = uri.getHost();
        if (host != null) {
            // The allow list is fetched on every call, so a change to the config applies to the
            // next check.
            Iterator iterator = ((JobHolder) HostConfigHolder.hostConfig.getValue()).getConfig().allowedHosts.iterator();
            while (iterator.hasNext()) {
                if (host.equalsIgnoreCase((String) iterator.next())) {
                    return true;
                }
            }
        }
        return false;
    }
}
