/*
 * Wraps a ChannelRepository. remove deletes a key from the entries of the repository's clock, and
 * put delegates to the repository's suspending put.
 */
package app.domain;

import app.productdetails.ProcessContinuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import core.Unit;

import app.checkout3.ChannelRepository;

import app.ui.holders.ProductItem;

import storage.Clock;

public final class ItemStore {

    public final ChannelRepository store;

    public ItemStore(ChannelRepository store) {
        store.getClass();
        this.store = store;
    }

    public final void remove(String key) {
        // A null key is ignored.
        if (key != null) {
            ChannelRepository store = this.store;
            store.getClass();
            Clock clock = store.clock;
            // A null store or clock throws NullPointerException before entries is touched.
            clock.getClass();
            clock.entries.remove(key);
        }
    }

    public final Object put(String key, ProductItem value, ProcessContinuation continuation) {
        Object result = this.store.put(key, value, continuation);
        // The suspension marker is passed through so the caller suspends; any other result is
        // replaced by Unit, dropping the repository's return value.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

}
