/*
 * Draws a clickable surface for onClick. It first works out which arguments changed and skips the
 * body when none did. Otherwise it fills in the default modifier and content color, then picks a
 * surface color by dark mode. It passes that color, a rounded shape, a padded modifier and a
 * ContentLambda to a.a_2.a. Finally it stores a CombinedFlow with the call's arguments in the
 * composer's scope, if one exists.
 */
package org.koin.generated.DefaultKy;

public abstract class ContentSurface {
    public static final void drawSurface(ck.a_2 onClick, c1.p_2 modifier, long contentColor, q0.o_2 composer,
            int changed, int defaults) {
        onClick.getClass();
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.X(-1831001440);
        // Change flags telling which arguments differ from the previous composition
        int dirty;
        // onClick owns the low slot of dirty (mask 0xe). A defaulted argument sets 6. Otherwise
        // the slot is 4 when composerImpl.h(onClick) is true and 2 when it is false; for example,
        // changed=0 with h true gives dirty=4.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.h(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        c1.p_2 resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            resolvedModifier = modifier;
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        if ((changed & 0x380) == 0) {
            // The color slot is 256 only when the color is not defaulted and
            // composerImpl.e(contentColor) is true; otherwise it is 128.
            dirty |= (defaults & 4) == 0 && composerImpl.e(contentColor) ? 256 : 128;
        }
        // 146 is 2+16+128, the low value in every slot. The body is skipped only when all three
        // read that way and composerImpl.z() is true.
        if ((dirty & 0x2db) == 146 && composerImpl.z()) {
            composerImpl.Q();
        } else {
            composerImpl.S();
            // With bit 1 of changed set and composerImpl.x() false, defaults are not filled in
            // again. Only the color slot is cleared when the color was defaulted.
            if ((changed & 1) != 0 && !composerImpl.x()) {
                composerImpl.Q();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = c1.m_2.a;
                }
                if ((defaults & 4) != 0) {
                    contentColor = ColorTokens.resolve(j1.u_2.b);
                    dirty &= ~0x380;
                }
            }
            composerImpl.q();
            d0.q0_2 materialDefaults = androidx.compose.material3.b_2.a;
            ComposeGroups.startChecked(j1.u_2.b, "<this>", composerImpl, 944081404);
            // One of two fixed color values, chosen by the dark mode result.
            long surfaceColor = j1.i0_2.c(DarkModeCheck.isDarkMode(composerImpl) ? 4284177509L : 4293980400L);
            composerImpl.p(false);
            androidx.compose.material3.a_2 colors = androidx.compose.material3.b_2.a(surfaceColor, composerImpl, 14);
            j0.d_2 shape = j0.e_2.a(Dimens.cornerRadius);
            // The modifier gets Dimens.horizontalSpacing with NaN for the second value, then
            // Dimens.verticalSpacing. Only the onClick slot of dirty is forwarded, together with
            // 0x30000000.
            a.a_2.a(onClick,
                    androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.i(resolvedModifier,
                    Dimens.horizontalSpacing, Float.NaN), Dimens.verticalSpacing), false, shape, colors, null, null, null,
                    y0.h_2.b(composerImpl, -1291901296, new ContentLambda(contentColor, dirty)), composerImpl,
                    dirty & 0xe | 0x30000000);
        }
        // The restart data keeps the original changed and defaults flags, not dirty.
        q0.x1_2 scope = composerImpl.r();
        if (scope == null) {
            return;
        }
        scope.d = new CombinedFlow(onClick, resolvedModifier, contentColor, changed, defaults);
    }
}
