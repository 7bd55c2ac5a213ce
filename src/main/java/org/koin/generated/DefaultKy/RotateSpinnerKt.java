/*
 * Draws a spinner icon that rotates through a full turn. It is a composable taking seven
 * parameters plus a composer and the changed and defaults masks. It first builds a dirty mask with
 * one three-bit slot per parameter. It then either skips the body, or resolves the defaulted
 * parameters and draws the painter tinted with the color, sized to Dimens.spinnerSize and rotated
 * by an animated value. At the end, if composerImpl.r() returns a scope, it hands that scope a
 * RotateSpinnerRecompose holding the current arguments.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.auth.R;

public abstract class RotateSpinnerKt {

    /**
     * Spinner icon that keeps rotating from 0 to 360 degrees. Bits of {@code defaults} mark the
     * arguments that are replaced by their default values.
     */
    public static final void RotateSpinner(c1.p_2 modifier, long color, String contentDescription, o1.b_2 painter,
            int durationMillis, w.s_2 easing, w.i0_2 repeatMode, q0.o_2 composer,
            int changed, int defaults) {
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.X(-74994824);
        // The slots sit at 0xe, 0x70, 0x380, 0x1c00, 0xe000, 0x70000 and 0x380000 for the
        // parameters in declaration order; a slot already set in changed is kept as given.
        int modifierDefault = defaults & 1;
        c1.p_2 currentModifier;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            // A true result from composerImpl.f puts 4 in the modifier slot and a false result
            // puts 2; the later slots use the same pair shifted left, for example 32 or 16 for
            // color.
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            int colorBits;
            if ((defaults & 2) == 0 && composerImpl.e(color)) {
                colorBits = 32;
            } else {
                colorBits = 16;
            }
            dirty |= colorBits;
        }
        String currentDescription;
        if ((changed & 0x380) == 0) {
            int descriptionBits;
            if ((defaults & 4) == 0) {
                currentDescription = contentDescription;
                if (composerImpl.f(contentDescription)) {
                    descriptionBits = 256;
                } else {
                    descriptionBits = 128;
                }
            } else {
                currentDescription = contentDescription;
                descriptionBits = 128;
            }
            dirty |= descriptionBits;
        } else {
            currentDescription = contentDescription;
        }
        int painterDefault = defaults & 8;
        if (painterDefault != 0) {
            dirty |= 0x400;
        }
        if ((0xe000 & changed) == 0) {
            int durationBits;
            if ((defaults & 0x10) == 0 && composerImpl.d(durationMillis)) {
                durationBits = 16384;
            } else {
                durationBits = 8192;
            }
            dirty |= durationBits;
        }
        w.s_2 currentEasing;
        if ((0x70000 & changed) == 0) {
            int easingBits;
            if ((defaults & 0x20) == 0) {
                currentEasing = easing;
                if (composerImpl.f(easing)) {
                    easingBits = 131072;
                } else {
                    easingBits = 65536;
                }
            } else {
                currentEasing = easing;
                easingBits = 65536;
            }
            dirty |= easingBits;
        } else {
            currentEasing = easing;
        }
        int repeatModeDefault = defaults & 0x40;
        w.i0_2 currentRepeatMode;
        if (repeatModeDefault != 0) {
            dirty |= 0x180000;
            currentRepeatMode = repeatMode;
        } else if ((0x380000 & changed) == 0) {
            currentRepeatMode = repeatMode;
            dirty |= composerImpl.f(repeatMode) ? 1048576 : 524288;
        } else {
            currentRepeatMode = repeatMode;
        }
        o1.b_2 currentPainter;
        // The painter is not compared, so the call is only skipped while it uses its default.
        if (painterDefault == 8 && (0x2db6db & dirty) == 599186 && composerImpl.z()) {
            composerImpl.Q();
            currentPainter = painter;
        } else {
            composerImpl.S();
            // When bit 0 of changed is set and composerImpl.x() is false, defaulted arguments keep
            // the values passed in, and only their dirty slots are cleared.
            if ((changed & 1) != 0 && !composerImpl.x()) {
                composerImpl.Q();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                if (painterDefault != 0) {
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                currentPainter = painter;
            } else {
                // Otherwise each defaulted argument is resolved here: c1.m_2.a for the modifier,
                // the default spinner color, a string resource for the description, the
                // ic_sid_spinner drawable, durationMillis 1000, w.t_2.b for easing and Restart for
                // the repeat mode.
                if (modifierDefault != 0) {
                    currentModifier = c1.m_2.a;
                }
                if ((defaults & 2) != 0) {
                    color = ColorTokens.defaultSpinnerColor(j1.u_2.b);
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    currentDescription = android.support.v4.media.session.a_2.O(
                            R.string.sid_rotate_spinner_default_description, composerImpl);
                    dirty &= ~0x380;
                }
                if (painterDefault != 0) {
                    currentPainter = a.b_2.z(R.drawable.ic_sid_spinner, composerImpl, 0);
                    dirty &= ~0x1c00;
                } else {
                    currentPainter = painter;
                }
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                    durationMillis = 1000;
                }
                if ((defaults & 0x20) != 0) {
                    currentEasing = w.t_2.b;
                    dirty &= ~0x70000;
                }
                if (repeatModeDefault != 0) {
                    currentRepeatMode = w.i0_2.Restart;
                }
            }
            composerImpl.q();
            // The animated value runs from 0F to 360F and is built from the resolved
            // durationMillis, easing and repeat mode; with every default in use these are 1000,
            // w.t_2.b and Restart.
            w.z_2 rotation = w.c_2.c(w.c_2.f("RotateSpinnerTransition", composerImpl), 0.0F, 360.0F,
                    new w.y_2(w.c_2.h(durationMillis, 2, currentEasing), currentRepeatMode, 0),
                    android.support.v4.media.session.a_2.O(R.string.sid_rotate_spinner_label_animation, composerImpl),
                    composerImpl, 4536);
            j1.n_2 tint = new j1.n_2(color, 5);
            c1.p_2 sizedModifier = androidx.compose.foundation.layout.c_2.e(currentModifier, Dimens.spinnerSize);
            boolean rotationChanged = composerImpl.f(rotation);
            // A new RotationLayerBlock is made and stored with f0 only when
            // composerImpl.f(rotation) is true or K() returns q0.n_2.a; otherwise the block that
            // K() returned is reused.
            Object layerBlock = composerImpl.K();
            if (rotationChanged || layerBlock == q0.n_2.a) {
                layerBlock = new RotationLayerBlock(rotation);
                composerImpl.f0(layerBlock);
            }
            // dirty >> 3 & 0x70 moves the description slot from 0x380 down to 0x70 for this call,
            // and 8 is added to it.
            z5.c0_2.c(currentPainter, currentDescription,
                    androidx.compose.ui.graphics.a_2.a(sizedModifier, (ck.l_2) layerBlock), null, null, 0.0F, tint,
                    composerImpl, dirty >> 3 & 0x70 | 8, 56);
        }
        q0.x1_2 scope = composerImpl.r();
        if (scope == null) {
            return;
        }
        // The recompose object gets the current values but the original changed and defaults
        // masks, so a rerun goes through the same default and skip handling again.
        scope.d = new RotateSpinnerRecompose(currentModifier, color, currentDescription, currentPainter,
                durationMillis, currentEasing, currentRepeatMode, changed, defaults);
    }
}
