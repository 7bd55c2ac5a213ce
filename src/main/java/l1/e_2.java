/*
 * Canvas implementation that rejects every operation: each override throws
 * UnsupportedOperationException without reading its arguments. The shared instance a is the only
 * one this class creates, and because it holds no state that one object can serve every caller.
 * Any code that draws through it fails on the first call, so a real canvas must be in place before
 * drawing starts.
 */
package l1;

import ui.graphics.h_2;
import ui.graphics.j;
import ui.graphics.r_2;

// Stand-in whose every drawing operation is unsupported.
public final class e_2 implements r_2 {
    /**
     * Stateless, so this single instance is enough for all uses.
     */
    public static final e_2 a = new e_2();

    @Override
    public final void a(float f, float f2, float f3, float f4, float f5, float f6, ci.r_2 paint) {
        // Throws before any argument is read, so even a null paint only ever reaches the
        // exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void b(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void c(i1.c_2 rect, ci.r_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void d(float f, float f2, float f3, float f4, float f5, float f6, ci.r_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void e(j path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void f() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void g() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void h(float f, float f2, float f3, float f4, ci.r_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void i(float[] values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void k(h_2 image, long offset, long size, long dstOffset, ci.r_2 paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * A call shaped like d_2.Q's l(radius, center, paint) ends here as well and throws instead of
     * drawing a circle.
     */
    @Override
    public final void l(float radius, long center, ci.r_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void m(float f, float f2, float f3, float f4, int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void n(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void o() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void p(j path, ci.r_2 paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void q() {
        // Like every other method here, this has no side effect before throwing, so a caught
        // exception leaves nothing half-drawn.
        throw new UnsupportedOperationException();
    }
}
