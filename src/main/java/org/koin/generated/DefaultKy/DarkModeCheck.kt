package org.koin.generated.DefaultKy

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/**
 * Whether the screens draw in their dark colours: the system's night mode. Callers read it under
 * several names; in composition they all follow the configuration the composition sees.
 */
object DarkModeCheck {
    @Composable
    @JvmStatic
    fun isDark(): Boolean = isDarkTheme()

    /** Outside composition: the night flag of the system configuration. */
    @JvmStatic
    fun isDarkMode(): Boolean =
        Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
}

@Composable
fun isDarkTheme(): Boolean = isSystemInDarkTheme()

@Composable
fun isDark(): Boolean = isDarkTheme()

@Composable
fun isDarkMode(): Boolean = isDarkTheme()
