/*
 * Store that keeps its entries in the inherited map a and answers lookups from it; the copy
 * constructor copies every entry of a non-null source store.
 */
package config;

public final class LinkedMapStore extends c_2 {
    public LinkedMapStore(int unused) {
        this(a_2.b);
    }

    @Override
    public final Object a(b_2 key) {
        return this.a.get(key);
    }

    public LinkedMapStore(c_2 store) {
        super();
        store.getClass();
        this.a.putAll(store.a);
    }
}
