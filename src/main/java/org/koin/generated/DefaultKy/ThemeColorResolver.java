/*
 * Resolves the primary button color: an explicit color wins; otherwise the theme's dark or light
 * color is used for the current mode, falling back to the resource color.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import compat.ColorCompat;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import sid.sdk.auth.R;
import sid.sdk.global.models.SIDColor;
import kotlin.LazyKt;

public abstract class ThemeColorResolver {
    public static final Lazy themeLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ThemeHolder.INSTANCE);

    public static final int resolveColor(Context context, final Integer num) {
        context.getClass();
        final int color = ColorCompat.getColor(context, R.color.color_sid_button_primary);
        SIDColor themeColor = ((UiRamStorage) (ConfigService) themeLazy.getValue()).getElkRoot().elkRootFlow.getThemeColor();
        Integer dark = themeColor.getDark();
        // Missing theme values fall back to the button primary resource color, so both variants
        // always hold a usable int.
        final int darkColor = dark != null ? dark.intValue() : color;
        Integer light = themeColor.getLight();
        final int lightColor = light != null ? light.intValue() : color;
        final boolean isDarkMode = DarkModeCheck.isDarkMode();
        // The explicit color is checked after the theme is read, so the theme lookup still runs
        // when num is supplied.
        if (num != null) {
            return num.intValue();
        }
        if (isDarkMode) {
            return darkColor;
        }
        return !isDarkMode ? lightColor : color;
    }
}
