/*
 * Drawing-scope contract plus static helpers that fill in omitted arguments. Each helper reads a
 * bit mask: a set bit means the caller left that argument out, so a default (full size, alpha 1, a
 * fixed style or blend mode) replaces the passed value before the call is delegated to the
 * matching abstract draw method. M does component-wise arithmetic on two floats packed in a long,
 * and X and a0 derive values from U().D().
 */
package l1;

import app.layout.j0_2;

import ui.graphics.h_2;
import ui.graphics.i0_2;
import ui.graphics.j;
import ui.graphics.v_2;

import jn.t_2;

import app.util2.o_2;

public interface d_2 extends w2.c_2 {

    static void G(d_2 scope, h_2 image, long size, long requestedDstSize, float requestedAlpha, v_2 colorFilter, int requestedBlendMode, int mask) {

        // Bit 0x10 reuses the source size as the destination size, so mask 0x30 draws the image
        // unscaled at alpha 1.
        long dstSize = (mask & 0x10) != 0 ? size : requestedDstSize;

        float alpha = (mask & 0x20) != 0 ? 1.0f : requestedAlpha;

        int blendMode = (mask & 0x200) != 0 ? 1 : requestedBlendMode;

        scope.T(image, 0L, size, dstSize, alpha, colorFilter, blendMode);
    }

    static void K(d_2 scope, j path, i0_2 brush, float requestedAlpha, g_2 requestedStyle, int mask) {

        float alpha = (mask & 4) != 0 ? 1.0f : requestedAlpha;

        c_2 style = (mask & 8) != 0 ? f_2.b : requestedStyle;

        // There is no blend-mode parameter: bit 0x20 picks 3, otherwise 0 is used.
        int blendMode = (mask & 0x20) != 0 ? 3 : 0;

        scope.j0(path, brush, alpha, style, blendMode);
    }

    // Subtracts two packed (x, y) float pairs component-wise.
    static long M(long a, long b) {
        // High 32 bits hold x and low 32 bits hold y; for example packed (3,5) minus (1,2) gives
        // packed (2,3).
        float x = Float.intBitsToFloat((int) (a >> 32)) - Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) (a & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (b & 0xFFFFFFFFL));
        // Masking y to 32 bits stops its sign bit, when y is negative, from spreading over x in
        // the high half.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    static void Q(j0_2 owner, long color, float radius, long requestedCenter, int mask) {
        // Bit 4 uses owner.a.a0() instead of requestedCenter; the circle is drawn with color at
        // alpha 1, style f_2.b and mode 3 through the paint built by b_2.a.
        long center = (mask & 4) != 0 ? owner.a.a0() : requestedCenter;
        b_2 drawScope = owner.a;

        drawScope.a.c.l(radius, center,
                b_2.a(drawScope, color, f_2.b, 1.0f, 3));
    }

    static void w(d_2 scope, long color, long requestedSize, float requestedAlpha, int mask) {
        // Subtracting packed (0,0) leaves X() unchanged, so bit 4 fills the whole U().D() size
        // starting from offset 0.
        long size = (mask & 4) != 0 ? M(scope.X(), 0L) : requestedSize;

        int blendMode = (mask & 0x40) != 0 ? 3 : 0;

        float alpha = (mask & 8) != 0 ? 1.0f : requestedAlpha;

        scope.u(color, 0L, size, alpha, f_2.b, blendMode);
    }


    default long a0() {
        return ek.b_2.x(U().D());
    }

    t_2 U();

    default long X() {
        return U().D();
    }

    o_2 getLayoutDirection();

    void r(long color, float radius, float alpha, long centerAlpha, long size, c_2 style);

    void T(h_2 image, long offset, long size, long dstSize, float alpha, v_2 colorFilter, int blendMode);

    void j0(j path, i0_2 brush, float alpha, c_2 style, int blendMode);

    void u(long color, long topLeft, long size, float alpha, c_2 style, int blendMode);

}
