/*
 * Resolves four Compose colours (primary, secondary, theme and widget background) from
 * SIDPreferences, and each method follows the same steps. Inside its own replace group, a method
 * reads the dark-mode flag and checks it and preferences against the previous composition. On a
 * change or an empty slot, it converts the SIDColor's light and dark Numbers to Compose colours.
 * It then stores the colour for the current mode in a MutableState with structural equality and
 * remembers that state. The remembered colour is returned, or a ColorTokens default when it is
 * null, so each method needs the current Composer passed in.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import sid.sdk.global.models.SIDColor;
import sid.sdk.global.models.SIDPreferences;

public abstract class ThemeColors {
    /**
     * Returns the primary colour for the current theme, or ColorTokens.primaryDefault when
     * preferences hold none for it. The stored value is rebuilt only when changed reports a change in
     * darkTheme or preferences, or when the slot holds Composer.Empty.
     */
    public static final long getPrimaryColorValue(SIDPreferences preferences, Composer composer, int changedFlags) {
        Composer composerImpl = composer;
        // startReplaceGroup here and endReplaceGroup before the return bracket the body; keep them paired on every path.
        composerImpl.startReplaceGroup(-574513400);
        // isDark is read on every call, before the cache check, so a light/dark switch rebuilds
        // the state even when preferences are unchanged.
        boolean darkTheme = DarkModeCheck.isDark(composerImpl, 0);
        // Plain | rather than || is used, so changed runs for both values every time.
        boolean invalid = composerImpl.changed(darkTheme) | composerImpl.changed(preferences);
        // This is the MutableState saved by an earlier composition of this group, or
        // Composer.Empty the first time the group runs.
        Object state = composerImpl.rememberedValue();
        if (invalid || state == Composer.Companion.getEmpty()) {
            SIDColor primaryColor;
            Number light;
            Long lightColor;
            // A null at any step, whether preferences, the SIDColor or its light Number, leaves
            // lightColor null, and that later selects the default.
            if (preferences != null && (primaryColor = preferences.getPrimaryColor()) != null && (light = primaryColor.getLight()) != null) {
                // intValue() takes the Number's int value before ColorKt.Color converts it.
                long argb = ColorKt.Color(light.intValue());
                lightColor = argb;
            } else {
                lightColor = null;
            }
            SIDColor primaryColorDark;
            Number dark;
            Long darkColor;
            // getPrimaryColor is read again for the dark value; a null anywhere in this chain
            // makes darkColor null no matter what the light branch produced.
            if (preferences != null && (primaryColorDark = preferences.getPrimaryColor()) != null && (dark = primaryColorDark.getDark()) != null) {
                long argb = ColorKt.Color(dark.intValue());
                darkColor = argb;
            } else {
                darkColor = null;
            }
            // Only the colour for the current mode is stored and the other is discarded. For
            // example, with light set and dark null, darkTheme false stores the light colour, but
            // darkTheme true stores null, so primaryDefault is returned.
            state = SnapshotStateKt.mutableStateOf(darkTheme ? darkColor : lightColor, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(state);
        }
        // The cast works only while this group's slot holds nothing but the MutableState created
        // above.
        Long color = (Long) ((MutableState<?>) state).getValue();
        // The default is never written into the state, so with no colour configured it is resolved
        // again through ColorTokens on every call.
        long result = color == null ? ColorTokens.primaryDefault(Color.Companion, composerImpl, 0) : color;
        composerImpl.endReplaceGroup();
        return result;
    }

    /**
     * Same steps as getPrimaryColorValue over getSecondaryColor, falling back to
     * ColorTokens.secondaryDefault. Its group key differs from the other methods' keys.
     */
    public static final long getSecondaryColorValue(SIDPreferences preferences, Composer composer, int changedFlags) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1080275718);
        boolean darkTheme = DarkModeCheck.isDark(composerImpl, 0);
        boolean invalid = composerImpl.changed(darkTheme) | composerImpl.changed(preferences);
        Object state = composerImpl.rememberedValue();
        if (invalid || state == Composer.Companion.getEmpty()) {
            SIDColor secondaryColor;
            Number light;
            Long lightColor;
            if (preferences != null && (secondaryColor = preferences.getSecondaryColor()) != null && (light = secondaryColor.getLight()) != null) {
                long argb = ColorKt.Color(light.intValue());
                lightColor = argb;
            } else {
                lightColor = null;
            }
            SIDColor secondaryColorDark;
            Number dark;
            Long darkColor;
            if (preferences != null && (secondaryColorDark = preferences.getSecondaryColor()) != null && (dark = secondaryColorDark.getDark()) != null) {
                long argb = ColorKt.Color(dark.intValue());
                darkColor = argb;
            } else {
                darkColor = null;
            }
            // With preferences null, both colours are null, so the state holds null and
            // secondaryDefault is returned on every call until darkTheme or preferences change.
            state = SnapshotStateKt.mutableStateOf(darkTheme ? darkColor : lightColor, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(state);
        }
        Long color = (Long) ((MutableState<?>) state).getValue();
        long result = color == null ? ColorTokens.secondaryDefault(Color.Companion, composerImpl, 0) : color;
        composerImpl.endReplaceGroup();
        return result;
    }

    /**
     * Same steps as getPrimaryColorValue, applied to getThemeColor and falling back to
     * ColorTokens.themeDefault. Its group key must stay different from the other methods' keys so
     * their remembered states are kept apart.
     */
    public static final long getThemeColorValue(SIDPreferences preferences, Composer composer, int changedFlags) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(25903503);
        boolean darkTheme = DarkModeCheck.isDark(composerImpl, 0);
        boolean invalid = composerImpl.changed(darkTheme) | composerImpl.changed(preferences);
        Object state = composerImpl.rememberedValue();
        if (invalid || state == Composer.Companion.getEmpty()) {
            SIDColor themeColor;
            Number light;
            Long lightColor;
            if (preferences != null && (themeColor = preferences.getThemeColor()) != null && (light = themeColor.getLight()) != null) {
                long argb = ColorKt.Color(light.intValue());
                lightColor = argb;
            } else {
                lightColor = null;
            }
            SIDColor themeColorDark;
            Number dark;
            Long darkColor;
            // themeColorDark is the same getThemeColor result read a second time; only getDark
            // tells the dark branch apart from the light one.
            if (preferences != null && (themeColorDark = preferences.getThemeColor()) != null && (dark = themeColorDark.getDark()) != null) {
                long argb = ColorKt.Color(dark.intValue());
                darkColor = argb;
            } else {
                darkColor = null;
            }
            state = SnapshotStateKt.mutableStateOf(darkTheme ? darkColor : lightColor, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(state);
        }
        Long color = (Long) ((MutableState<?>) state).getValue();
        long result = color == null ? ColorTokens.themeDefault(Color.Companion, composerImpl, 0) : color;
        composerImpl.endReplaceGroup();
        return result;
    }

    /**
     * Same steps as getPrimaryColorValue, applied to getWidgetBackgroundColor and falling back to
     * ColorTokens.widgetBackgroundDefault, with its own group key so its remembered state is kept
     * apart from the other three.
     */
    public static final long getWidgetBackgroundColorValue(SIDPreferences preferences, Composer composer, int changedFlags) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(305474456);
        boolean darkTheme = DarkModeCheck.isDark(composerImpl, 0);
        boolean invalid = composerImpl.changed(darkTheme) | composerImpl.changed(preferences);
        Object state = composerImpl.rememberedValue();
        if (invalid || state == Composer.Companion.getEmpty()) {
            SIDColor widgetBackgroundColor;
            Number light;
            Long lightColor;
            if (preferences != null && (widgetBackgroundColor = preferences.getWidgetBackgroundColor()) != null && (light = widgetBackgroundColor.getLight()) != null) {
                long argb = ColorKt.Color(light.intValue());
                lightColor = argb;
            } else {
                lightColor = null;
            }
            SIDColor widgetBackgroundColorDark;
            Number dark;
            Long darkColor;
            if (preferences != null && (widgetBackgroundColorDark = preferences.getWidgetBackgroundColor()) != null && (dark = widgetBackgroundColorDark.getDark()) != null) {
                long argb = ColorKt.Color(dark.intValue());
                darkColor = argb;
            } else {
                darkColor = null;
            }
            state = SnapshotStateKt.mutableStateOf(darkTheme ? darkColor : lightColor, SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(state);
        }
        Long color = (Long) ((MutableState<?>) state).getValue();
        long result = color == null ? ColorTokens.widgetBackgroundDefault(Color.Companion, composerImpl, 0) : color;
        composerImpl.endReplaceGroup();
        return result;
    }
}
