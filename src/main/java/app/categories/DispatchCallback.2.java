package app.categories;

/*
 * The rest of DispatchCallback (this file is on out-of-build.txt): its kinds other than 0, a font result stored in or
 * removed from a cache (FontLoader's, out). It waits for app.font.FontKey and app.collections.persistent.PersistentMap
 * (exist nowhere). Kind 0 stands in DispatchCallback.java.
 */

import kotlin.jvm.functions.Function1;

import validation.EmailValidator;

import app.font.FontKey;
import app.font.FontResult;

import caching.CacheHolder;

import kotlin.Unit;

import app.collections.persistent.PersistentMap;

/**
 * What first and second hold depends on kind: a handler and a sheet for 0, and a cache holder and
 * a font key otherwise.
 */
public final class DispatchCallback implements Function1 {

    /**
     * 0: a category picked in {@link CategoriesBottomSheet};
     * otherwise: a font result stored in or removed from a cache.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchCallback(int kind, Object first, Object second) {
        this.kind   = kind;
        this.first  = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            default: {
                CacheHolder holder = (CacheHolder) first;
                FontKey key = (FontKey) second;
                FontResult result = (FontResult) value;
                // The put or remove runs under holder.lock, so other code that uses the same lock
                // sees the cache either before or after the change, never in between.
                synchronized ((EmailValidator) holder.lock) {
                    boolean loaded = result.isLoaded();
                    PersistentMap cache = (PersistentMap) holder.cache;
                    // A loaded result replaces any earlier entry, and a result that is not loaded
                    // evicts the key. The previous value is ignored either way.
                    if (loaded) {
                        FontResult previous = (FontResult) cache.put(key, result);
                    } else {
                        FontResult previous = (FontResult) cache.remove(key);
                    }
                }
                break;
            }
        }

        // Both kinds return Unit.
        return Unit.INSTANCE;
    }

}
