package org.koin.generated.DefaultKy

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import sid.sdk.auth.R

/**
 * The SDK's colour palette: the default colours of its roles (the partner's preferences override
 * them, see ThemeColors), light or dark after the system theme, from the SDK's color_sid_* colours.
 * Values are packed Compose colours (Color.value), as the lowered callers hold them.
 */
object ColorTokens {
    @Composable
    @JvmStatic
    fun primaryDefault(color: Color.Companion): Long =
        themed(R.color.color_sid_primary_light_default, R.color.color_sid_primary_dark_default)

    @Composable
    @JvmStatic
    fun secondaryDefault(color: Color.Companion): Long =
        themed(R.color.color_sid_secondary_light_default, R.color.color_sid_secondary_dark_default)

    @Composable
    @JvmStatic
    fun themeDefault(color: Color.Companion): Long =
        themed(R.color.color_sid_theme_default_light, R.color.color_sid_theme_default_dark)

    @Composable
    @JvmStatic
    fun widgetBackgroundDefault(color: Color.Companion): Long =
        themed(R.color.color_sid_widget_background_light_default, R.color.color_sid_widget_background_dark_default)

    /** Text on the theme colour (the error screens' button label). */
    @Composable
    @JvmStatic
    fun resolve(color: Color.Companion): Long =
        themed(R.color.color_sid_on_theme_light, R.color.color_sid_on_theme_dark)

    @Composable
    private fun themed(@ColorRes light: Int, @ColorRes dark: Int): Long =
        colorResource(if (isDarkTheme()) dark else light).value.toLong()
}

/** The SDK screens' full-screen background: the widget background of the theme. */
@Composable
fun Color.Companion.screenBackground(): Color = Color(ColorTokens.widgetBackgroundDefault(this).toULong())
