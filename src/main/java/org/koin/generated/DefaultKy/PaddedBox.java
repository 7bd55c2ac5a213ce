/*
 * Draws a fixed-size box filled with a color. It hands ELKChipModelContent a modifier chain built
 * on the caller's modifier, plus PaddedBoxContent. Bit 1 of defaults means no modifier was
 * supplied, and bit 2 means no color was supplied, in which case DefaultPaymentColors.surface
 * supplies it. Afterwards a PaddedBoxRestart capturing the arguments is set on the scope from r().
 */
package org.koin.generated.DefaultKy;

public abstract class PaddedBox {
    public static final void render(int changed, int defaults, long color, q0.o_2 composer, c1.p_2 modifier) {
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.X(659909726);
        int modifierDefault = defaults & 1;
        c1.p_2 currentModifier;
        int dirty;
        if (modifierDefault != 0) {
            // With the modifier defaulted, bits 6 are forced into dirty without calling
            // f(modifier).
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            int colorBits;
            // A defaulted color always yields 16 and never reaches e(color). For example,
            // defaults=2, changed=0 and f(modifier) true give dirty 4|16=20, and 20 & 91 is 16,
            // not 18, so the body renders.
            if ((defaults & 2) == 0 && composerImpl.e(color)) {
                colorBits = 32;
            } else {
                colorBits = 16;
            }
            dirty |= colorBits;
        }
        if ((dirty & 91) == 18 && composerImpl.z()) {
            composerImpl.Q();
        } else {
            composerImpl.S();
            if ((changed & 1) != 0 && !composerImpl.x()) {
                composerImpl.Q();
                if ((defaults & 2) != 0) {
                    // -113 equals ~112, so this clears the color bits, matching the
                    // defaulted-color path below.
                    dirty &= -113;
                }
            } else {
                // c1.m_2.a replaces the modifier only when bit 1 of defaults is set.
                currentModifier = modifierDefault != 0 ? c1.m_2.a : currentModifier;
                // fall back to the theme color when none was passed
                if ((defaults & 2) != 0) {
                    color = DefaultPaymentColors.surface(j1.u_2.b, composerImpl);
                    dirty &= -113;
                }
            }
            composerImpl.q();
            float surfaceSize = Dimens.boxSurfaceSize;
            // (dirty & 112) forwards the color bits, which are zero when the color was defaulted.
            ELKChipModelContent.render(androidx.compose.foundation.layout.c_2.c(currentModifier.j(androidx.compose.foundation.layout.c_2.a), Dimens.boxSize).j(androidx.compose.foundation.layout.c_2.b), color, surfaceSize, 0.0f, null, null, null, null, y0.h_2.b(composerImpl, -807204240, new PaddedBoxContent(currentModifier, color, dirty)), composerImpl, (dirty & 112) | 100663680, 248);
        }
        q0.x1_2 scope = composerImpl.r();
        if (scope == null) {
            return;
        }
        // Captures the resolved color and modifier with the original changed and defaults, so a
        // defaulted color is resolved again on restart.
        scope.d = new PaddedBoxRestart(changed, defaults, color, currentModifier);
    }
}
