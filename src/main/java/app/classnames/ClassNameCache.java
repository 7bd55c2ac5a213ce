/*
 * Memoises, per KClassRef, the name of the object returned by e_2.V in a static ConcurrentHashMap
 * shared by all callers.
 */
package app.classnames;

import com.bumptech.glide.e_2;

import java.util.concurrent.ConcurrentHashMap;

import commons.KClassRef;

public abstract class ClassNameCache {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    public static final String getCachedName(KClassRef clazz) {
        // A null clazz fails fast with NullPointerException; ConcurrentHashMap would reject a null
        // key anyway.
        clazz.getClass();
        ConcurrentHashMap cache = ClassNameCache.cache;
        String result = (String) cache.get(clazz);
        // Check and put are separate steps, so concurrent misses may each compute and store the
        // name.
        if (result == null) {
            result = e_2.V(clazz).getName();
            cache.put(clazz, result);
        }
        return result;
    }

}
