/*
 * Proxy selector that sends every connection direct. A non-null URI gets a one-element list
 * holding Proxy.NO_PROXY, and connection failures are ignored.
 */
package app.proxy;

import checks.Checks;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector
extends ProxySelector {
    public static final NoProxySelector instance = new NoProxySelector();

    public void connectFailed(URI uri, SocketAddress socketAddress, IOException exception) {
    }

    public List<Proxy> select(URI uri) {
        if (uri != null) {
            return CollectionsKt.listOf(Proxy.NO_PROXY);
        }
        // A null URI is rejected here; the return after it is reached only if the check call
        // returns normally.
        Checks.throwIllegalArgument("uri must not be null");
        return null;
    }
}
