/*
 * An i_2 spec holding a d1_2, an i0_2 and a long. Its a method ignores the context and builds a
 * k1_2 from an fp.f_2 made of the d1_2's three fields, the i0_2 and the long.
 */
package w;

public final class y_2 implements i_2 {
    public final d1_2 a;
    public final i0_2 b;
    public final long c;

    public y_2(d1_2 a, i0_2 b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final g1_2 a(e1_2 context) {
        d1_2 spec = this.a;
        return new k1_2(new fp.f_2(spec.a, spec.b, spec.c), b, c);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof y_2) {
            y_2 other = (y_2) o;
            // b is compared by identity, so distinct but equal i0_2 objects make the specs
            // unequal. This still agrees with hashCode.
            if (other.a.equals(a) && other.b == b && other.c == c) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = a.hashCode() * 31;
        int withB = (b.hashCode() + result) * 31;
        return Long.hashCode(c) + withB;
    }
}
