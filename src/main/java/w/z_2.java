/*
 * A y2_2 whose getValue reads from the n1_2 in c, created by q0.b_2.k from the initial a. The
 * constructor also builds an s0_2 from the spec, the context c_2.j and the a and b values.
 */
package w;

import app.callbacks2.n1_2;
import app.callbacks2.y2_2;

public final class z_2 implements y2_2 {
    public boolean e;
    public boolean f;
    public long g;
    public final b0_2 h;
    public Float a;
    public Float b;
    public final n1_2 c;
    public s0_2 d;

    public z_2(b0_2 h, Float a, Float b, y_2 spec) {
        e1_2 context = c_2.j;
        this.h = h;
        this.a = a;
        this.b = b;
        c = q0.b_2.k(a, null, 2);
        d = new s0_2(spec, context, this.a, this.b, null);
    }

    @Override
    public final Object getValue() {
        return c.getValue();
    }
}
