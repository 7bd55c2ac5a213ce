/*
 * Resolves spinner colors from a PartnerProperty2's preferences during composition. Four of the
 * methods wrap a ThemeColors lookup in a composerImpl.W group that p(false) closes before the
 * method returns. warningColor does its own lookup inside a nested group and caches the color
 * chosen for the dark-theme flag and the preferences. When no matching warning color is set, it
 * falls back to ColorTokens.defaultWarningColor.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDColor;
import sid.sdk.global.models.SIDPreferences;

public abstract class SpinnerColorsKt {
    public static final long lightColor(PartnerProperty2 partnerProperty2, q0.o_2 composer) {
        partnerProperty2.getClass();
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.W(1722544142);
        long color = ThemeColors.lightColor(partnerProperty2.preferences, composerImpl, 0);
        composerImpl.p(false);
        return color;
    }

    public static final long darkColor(PartnerProperty2 partnerProperty2, q0.o_2 composer) {
        partnerProperty2.getClass();
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.W(2016049191);
        long color = ThemeColors.darkColor(partnerProperty2.preferences, composerImpl, 0);
        composerImpl.p(false);
        return color;
    }

    public static final long contentColor(PartnerProperty2 partnerProperty2, q0.o_2 composer) {
        partnerProperty2.getClass();
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.W(-1180526948);
        long color = ThemeColors.contentColor(partnerProperty2.preferences, composerImpl, 0);
        composerImpl.p(false);
        return color;
    }

    public static final long warningColor(PartnerProperty2 partnerProperty2, q0.o_2 composer) {
        partnerProperty2.getClass();
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.W(-618207948);
        SIDPreferences preferences = partnerProperty2.preferences;
        // This opens a second group, so two p(false) calls close this method.
        composerImpl.W(1428188450);
        boolean darkTheme = DarkModeCheck.isDarkTheme(composerImpl);
        boolean inputsChanged = composerImpl.f(darkTheme) | composerImpl.f(preferences);
        Object remembered = composerImpl.K();
        // The cached color is rebuilt only when composerImpl.f returns true for the dark flag or
        // for the preferences, or when K() returns q0.n_2.a.
        if (inputsChanged || remembered == q0.n_2.a) {
            SIDColor warningColor;
            Number light;
            j1.u_2 warningLight;
            // A null preferences, warning color or light value at any step leaves warningLight
            // null instead of throwing.
            if (preferences != null && (warningColor = preferences.getWarningColor()) != null
                    && (light = warningColor.getLight()) != null) {
                long lightValue = j1.i0_2.b(light.intValue());
                warningLight = new j1.u_2(lightValue);
            } else {
                warningLight = null;
            }
            SIDColor warningColor2;
            Number dark;
            j1.u_2 warningDark;
            if (preferences != null && (warningColor2 = preferences.getWarningColor()) != null
                    && (dark = warningColor2.getDark()) != null) {
                long darkValue = j1.i0_2.b(dark.intValue());
                warningDark = new j1.u_2(darkValue);
            } else {
                warningDark = null;
            }
            // Only the variant for the current theme is kept: in a dark theme with only a light
            // warning value set, warningDark is null and the default color is used.
            remembered = q0.b_2.k(darkTheme ? warningDark : warningLight, null, 2);
            composerImpl.f0(remembered);
        }
        j1.u_2 value = (j1.u_2) ((q0.e1_2) remembered).getValue();
        // a_4 holds the chosen color as a long.
        long color = value == null ? ColorTokens.defaultWarningColor(j1.u_2.b, composerImpl) : value.a_4;
        composerImpl.p(false);
        composerImpl.p(false);
        return color;
    }

    public static final long backgroundColor(PartnerProperty2 partnerProperty2, q0.o_2 composer) {
        partnerProperty2.getClass();
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.W(-1449002704);
        long color = ThemeColors.backgroundColor(partnerProperty2.preferences, composerImpl, 0);
        composerImpl.p(false);
        return color;
    }
}
