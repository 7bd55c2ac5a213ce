/*
 * A collection backed by the v0.b_2 map c. b returns the map's b field, contains tests the map's
 * keys, and iteration uses an e0_2 built from a and c. The shared instance d is built with
 * x0.b_2.a as both a and b and with v0.b_2.c as the map.
 */
package w0;

import java.util.Collection;
import java.util.Iterator;

import app.collections2.h_2;

import app.collections.persistent.e0_2;

public final class b_2 extends h_2 implements t0.b_2, Collection, dk.a_2 {
    public static final b_2 d;
    public final Object a;
    public final Object b;
    public final v0.b_2 c;

    static {
        x0.b_2 none = x0.b_2.a;
        d = new b_2(none, none, v0.b_2.c);
    }

    public b_2(Object a, Object b, v0.b_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final int b() {
        return c.b;
    }

    @Override
    public final boolean contains(Object o) {
        return c.containsKey(o);
    }

    @Override
    public final Iterator iterator() {
        // Field b plays no part in iteration, which starts from a.
        return new e0_2(a, c);
    }
}
