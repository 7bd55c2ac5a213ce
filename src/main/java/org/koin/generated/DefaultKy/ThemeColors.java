package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDColor;
import sid.sdk.global.models.SIDPreferences;

public abstract class ThemeColors {
    /**
     * Returns the primary colour for the current theme, or ColorTokens.primaryDefault when
     * preferences hold none for it. The stored value is rebuilt only when f reports a change in
     * darkTheme or preferences, or when the slot holds q0.n_2.a.
     */
    public static final long getPrimaryColorValue(SIDPreferences preferences, q0.o_2 composer, int changedFlags) {
        q0.t_2 composerImpl = (q0.t_2) composer;
        // W here and p(false) before the return bracket the body; keep them paired on every path.
        composerImpl.W(-574513400);
        boolean darkTheme = DarkModeCheck.isDarkTheme(composerImpl);
        // Plain | rather than || is used, so f runs for both values every time.
        boolean invalid = composerImpl.f(darkTheme) | composerImpl.f(preferences);
        Object state = composerImpl.K();
        if (invalid || state == q0.n_2.a) {
            SIDColor primaryColor;
            Number light;
            j1.u_2 lightColor;
            // A null preferences, colour or getLight result leaves lightColor null.
            if (preferences != null && (primaryColor = preferences.getPrimaryColor()) != null && (light = primaryColor.getLight()) != null) {
                // intValue() takes the Number's int value before j1.i0_2.b converts it.
                long argb = j1.i0_2.b(light.intValue());
                lightColor = new j1.u_2(argb);
            } else {
                lightColor = null;
            }
            SIDColor primaryColorDark;
            Number dark;
            j1.u_2 darkColor;
            if (preferences != null && (primaryColorDark = preferences.getPrimaryColor()) != null && (dark = primaryColorDark.getDark()) != null) {
                long argb = j1.i0_2.b(dark.intValue());
                darkColor = new j1.u_2(argb);
            } else {
                darkColor = null;
            }
            // Only the variant matching darkTheme is stored. If it is missing, the default is
            // used, never the other variant.
            state = q0.b_2.k(darkTheme ? darkColor : lightColor, null, 2);
            composerImpl.f0(state);
        }
        j1.u_2 color = (j1.u_2) ((q0.e1_2) state).getValue();
        // A null stored colour, from a missing variant, is the only case that reads ColorTokens.
        long result = color == null ? ColorTokens.primaryDefault(j1.u_2.b, composerImpl) : color.a_4;
        composerImpl.p(false);
        return result;
    }

    /**
     * Same steps as getPrimaryColorValue over getSecondaryColor, falling back to
     * ColorTokens.secondaryDefault. Its W key differs from the other methods' keys.
     */
    public static final long getSecondaryColorValue(SIDPreferences preferences, q0.o_2 composer, int changedFlags) {
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.W(-1080275718);
        boolean darkTheme = DarkModeCheck.isDarkTheme(composerImpl);
        boolean invalid = composerImpl.f(darkTheme) | composerImpl.f(preferences);
        Object state = composerImpl.K();
        if (invalid || state == q0.n_2.a) {
            SIDColor secondaryColor;
            Number light;
            j1.u_2 lightColor;
            if (preferences != null && (secondaryColor = preferences.getSecondaryColor()) != null && (light = secondaryColor.getLight()) != null) {
                long argb = j1.i0_2.b(light.intValue());
                lightColor = new j1.u_2(argb);
            } else {
                lightColor = null;
            }
            SIDColor secondaryColorDark;
            Number dark;
            j1.u_2 darkColor;
            if (preferences != null && (secondaryColorDark = preferences.getSecondaryColor()) != null && (dark = secondaryColorDark.getDark()) != null) {
                long argb = j1.i0_2.b(dark.intValue());
                darkColor = new j1.u_2(argb);
            } else {
                darkColor = null;
            }
            state = q0.b_2.k(darkTheme ? darkColor : lightColor, null, 2);
            composerImpl.f0(state);
        }
        j1.u_2 color = (j1.u_2) ((q0.e1_2) state).getValue();
        long result = color == null ? ColorTokens.secondaryDefault(j1.u_2.b, composerImpl) : color.a_4;
        composerImpl.p(false);
        return result;
    }

    /**
     * Same steps over getThemeColor, falling back to ColorTokens.themeDefault.
     */
    public static final long getThemeColorValue(SIDPreferences preferences, q0.o_2 composer, int changedFlags) {
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.W(25903503);
        boolean darkTheme = DarkModeCheck.isDarkTheme(composerImpl);
        boolean invalid = composerImpl.f(darkTheme) | composerImpl.f(preferences);
        Object state = composerImpl.K();
        if (invalid || state == q0.n_2.a) {
            SIDColor themeColor;
            Number light;
            j1.u_2 lightColor;
            if (preferences != null && (themeColor = preferences.getThemeColor()) != null && (light = themeColor.getLight()) != null) {
                long argb = j1.i0_2.b(light.intValue());
                lightColor = new j1.u_2(argb);
            } else {
                lightColor = null;
            }
            SIDColor themeColorDark;
            Number dark;
            j1.u_2 darkColor;
            if (preferences != null && (themeColorDark = preferences.getThemeColor()) != null && (dark = themeColorDark.getDark()) != null) {
                long argb = j1.i0_2.b(dark.intValue());
                darkColor = new j1.u_2(argb);
            } else {
                darkColor = null;
            }
            state = q0.b_2.k(darkTheme ? darkColor : lightColor, null, 2);
            composerImpl.f0(state);
        }
        j1.u_2 color = (j1.u_2) ((q0.e1_2) state).getValue();
        long result = color == null ? ColorTokens.themeDefault(j1.u_2.b, composerImpl) : color.a_4;
        composerImpl.p(false);
        return result;
    }

    /**
     * Same steps over getWidgetBackgroundColor, falling back to
     * ColorTokens.widgetBackgroundDefault.
     */
    public static final long getWidgetBackgroundColorValue(SIDPreferences preferences, q0.o_2 composer, int changedFlags) {
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.W(305474456);
        boolean darkTheme = DarkModeCheck.isDarkTheme(composerImpl);
        boolean invalid = composerImpl.f(darkTheme) | composerImpl.f(preferences);
        Object state = composerImpl.K();
        if (invalid || state == q0.n_2.a) {
            SIDColor widgetBackgroundColor;
            Number light;
            j1.u_2 lightColor;
            if (preferences != null && (widgetBackgroundColor = preferences.getWidgetBackgroundColor()) != null && (light = widgetBackgroundColor.getLight()) != null) {
                long argb = j1.i0_2.b(light.intValue());
                lightColor = new j1.u_2(argb);
            } else {
                lightColor = null;
            }
            SIDColor widgetBackgroundColorDark;
            Number dark;
            j1.u_2 darkColor;
            if (preferences != null && (widgetBackgroundColorDark = preferences.getWidgetBackgroundColor()) != null && (dark = widgetBackgroundColorDark.getDark()) != null) {
                long argb = j1.i0_2.b(dark.intValue());
                darkColor = new j1.u_2(argb);
            } else {
                darkColor = null;
            }
            state = q0.b_2.k(darkTheme ? darkColor : lightColor, null, 2);
            composerImpl.f0(state);
        }
        j1.u_2 color = (j1.u_2) ((q0.e1_2) state).getValue();
        long result = color == null ? ColorTokens.widgetBackgroundDefault(j1.u_2.b, composerImpl) : color.a_4;
        composerImpl.p(false);
        return result;
    }
}
