/*
 * Lays out a child and draws through the painter field, optionally sizing to the packed size that
 * painter.e() reports. Sizes travel as longs with width in the upper 32 bits and height in the
 * lower 32, and y0 and x0 test whether the width or height half is a finite float. w0 decides
 * whether that size is used, z0 rewrites incoming constraints from that decision, and f and the
 * four intrinsic methods all measure through z0. g computes a drawn size and an alignment offset,
 * then calls painter.d between paired T calls, and finally calls scope.a().
 */
package graphics.painter;

import app.layout.j0_2;
import app.layout.m_2;
import app.layout.p0_2;
import app.layout.w_2;

import app.ui.transform.g_2;
import app.ui.transform.o_2;

import i1.e_2;

import ui.graphics.v_2;

import app.collections2.t_2;

import z1.c1_2;
import z1.j;
import z1.k0_2;
import z1.m0_2;
import z1.n0_2;
import z1.u0_2;

public final class PainterModifier extends o_2 implements w_2, m_2 {

    /**
     * Used only as r.a(source, target) in g and z0, with its result passed to c1_2.l together with
     * the source size to get the final size.
     */
    public j r;
    public boolean sizeToIntrinsics;
    public g_2 alignment;
    public float alpha;
    public v_2 colorFilter;
    public o1.b_2 painter;

    // 9205357640488583168L packs two NaN floats and marks an unspecified size;
    // 2139095040 is the bit pattern of infinity, so a smaller magnitude means finite.
    public static boolean x0(long size) {
        return !e_2.a(size, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 4294967295L))) & Integer.MAX_VALUE) < 2139095040;
    }

    public static boolean y0(long size) {
        return !e_2.a(size, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32))) & Integer.MAX_VALUE) < 2139095040;
    }

    @Override
    public final boolean l0() {
        return false;
    }

    @Override
    public final int a(p0_2 scope, k0_2 measurable, int i) {
        // When w0 holds, the result is the larger of w2.a_2.i on the z0-rewritten constraints
        // built from i and the child's E(i); otherwise E(i) passes through. d follows the same
        // pattern with b(i), while b and e build their constraints as (0, i, 7) and use w2.a_2.j.
        if (w0()) {
            long constraints = z0(w2.b_2.b(i, 0, 13));
            int intrinsic = measurable.E(i);
            return Math.max(w2.a_2.i(constraints), intrinsic);
        } else {
            return measurable.E(i);
        }
    }

    @Override
    public final int b(p0_2 scope, k0_2 measurable, int i) {
        if (w0()) {
            long constraints = z0(w2.b_2.b(0, i, 7));
            int intrinsic = measurable.i(i);
            return Math.max(w2.a_2.j(constraints), intrinsic);
        } else {
            return measurable.i(i);
        }
    }

    @Override
    public final int d(p0_2 scope, k0_2 measurable, int i) {
        if (w0()) {
            long constraints = z0(w2.b_2.b(i, 0, 13));
            int intrinsic = measurable.b(i);
            return Math.max(w2.a_2.i(constraints), intrinsic);
        } else {
            return measurable.b(i);
        }
    }

    @Override
    public final int e(p0_2 scope, k0_2 measurable, int i) {
        if (w0()) {
            long constraints = z0(w2.b_2.b(0, i, 7));
            int intrinsic = measurable.j(i);
            return Math.max(w2.a_2.j(constraints), intrinsic);
        } else {
            return measurable.j(i);
        }
    }

    @Override
    public final m0_2 f(n0_2 scope, k0_2 measurable, long constraints) {
        // The child is measured with z0's constraints, and this node takes exactly the placeable's
        // width and height.
        u0_2 placeable = measurable.n(z0(constraints));
        int width = placeable.a;
        int height = placeable.b;
        c_2 placementBlock = new c_2(placeable, 0);
        return scope.d0(width, height, t_2.a, placementBlock);
    }

    @Override
    public final void g(j0_2 scope) {
        l1.b_2 canvasDrawScope = scope.a;
        long intrinsicSize = painter.e();
        // Each axis uses the painter.e() half when it is finite, otherwise the matching half of
        // X(): a width of 100 with a non-finite height and an X() of 300 by 200 give 100 by 200.
        float width = y0(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32)) : Float.intBitsToFloat((int) (canvasDrawScope.X() >> 32));
        float height = x0(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)) : Float.intBitsToFloat((int) (canvasDrawScope.X() & 4294967295L));
        long size = (((long) Float.floatToRawIntBits(width)) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
        // A zero half in X() sets size to 0, whose halves both read back as 0.0f, and skips the
        // r.a and c1_2.l scaling.
        if ((Float.intBitsToFloat((int) (canvasDrawScope.X() >> 32)) == 0.0f) || Float.intBitsToFloat((int) (canvasDrawScope.X() & 4294967295L)) == 0.0f) {
            size = 0;
        } else {
            size = c1_2.l(size, r.a(size, canvasDrawScope.X()));
        }
        int roundedWidth = Math.round(Float.intBitsToFloat((int) (size >> 32)));
        int roundedHeight = Math.round(Float.intBitsToFloat((int) (size & 4294967295L)));
        // Unlike the float-bit packing above, the rounded sizes are packed as plain ints for
        // alignment.a; the mask stops a negative height from sign-extending into the width half.
        long offset = (((long) roundedWidth) << 32) | (((long) roundedHeight) & 4294967295L);
        int canvasWidth = Math.round(Float.intBitsToFloat((int) (canvasDrawScope.X() >> 32)));
        int canvasHeight = Math.round(Float.intBitsToFloat((int) (canvasDrawScope.X() & 4294967295L)));
        long canvasSize = (((long) canvasWidth) << 32) | (((long) canvasHeight) & 4294967295L);
        offset = this.alignment.a(offset, canvasSize, scope.getLayoutDirection());
        float dx = (float) ((int) (offset >> 32));
        float dy = (float) ((int) (offset & 4294967295L));
        ((jl.e_2) canvasDrawScope.b.a_4).T(dx, dy);
        // The T(dx, dy) call just above is paired with T(-dx, -dy) in finally, so it is reversed
        // even if painter.d throws.
        try {
            this.painter.d(scope, size, this.alpha, this.colorFilter);
        } finally {
            ((jl.e_2) canvasDrawScope.b.a_4).T(-dx, -dy);
        }
        scope.a();
    }

    @Override
    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }

    public final boolean w0() {
        // Holds only when sizeToIntrinsics is set and painter.e() is not the unspecified marker
        // that x0 and y0 also reject.
        boolean ignoreIntrinsics = !this.sizeToIntrinsics || this.painter.e() == 9205357640488583168L;
        return !ignoreIntrinsics;
    }

    public final long z0(long constraints) {
        boolean hasBoundedSize = w2.a_2.d(constraints) && w2.a_2.c(constraints);
        boolean hasFixedSize = w2.a_2.f(constraints) && w2.a_2.e(constraints);
        // Parsed as (!w0() && hasBoundedSize) || hasFixedSize, so fixed constraints always take
        // this early return and bounded ones take it only when w0 is false.
        if (!w0() && hasBoundedSize || hasFixedSize) {
            return w2.a_2.a(constraints, w2.a_2.h(constraints), 0, w2.a_2.g(constraints), 0, 10);
        }
        long intrinsicSize = painter.e();
        // An axis without a finite painter.e() half falls back to a value read from the
        // constraints, and both axes are then passed through w2.b_2.g and w2.b_2.f before any
        // scaling.
        int width = y0(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32))) : w2.a_2.j(constraints);
        int height = x0(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L))) : w2.a_2.i(constraints);
        width = w2.b_2.g(width, constraints);
        height = w2.b_2.f(height, constraints);
        long size = (((long) Float.floatToRawIntBits((float) width)) << 32) | (Float.floatToRawIntBits((float) height) & 4294967295L);
        if (w0()) {
            float sourceWidth;
            if (y0(painter.e())) {
                sourceWidth = Float.intBitsToFloat((int) (painter.e() >> 32));
            } else {
                sourceWidth = Float.intBitsToFloat((int) (size >> 32));
            }
            float sourceHeight;
            if (x0(painter.e())) {
                sourceHeight = Float.intBitsToFloat((int) (painter.e() & 4294967295L));
            } else {
                sourceHeight = Float.intBitsToFloat((int) (size & 4294967295L));
            }
            long sourceSize = (((long) Float.floatToRawIntBits(sourceWidth)) << 32) | (Float.floatToRawIntBits(sourceHeight) & 4294967295L);
            // As in g, a zero axis here skips the scaling and leaves size 0.
            if ((Float.intBitsToFloat((int) (size >> 32)) == 0.0f) || Float.intBitsToFloat((int) (size & 4294967295L)) == 0.0f) {
                size = 0;
            } else {
                size = c1_2.l(sourceSize, r.a(sourceSize, size));
            }
        }
        // The scaled float size is rounded and passed through w2.b_2.g and w2.b_2.f again, so the
        // scaled values get the same treatment as the unscaled ones.
        return w2.a_2.a(constraints, w2.b_2.g(Math.round(Float.intBitsToFloat((int) (size >> 32))), constraints), 0, w2.b_2.f(Math.round(Float.intBitsToFloat((int) (size & 4294967295L))), constraints), 0, 10);
    }

}
