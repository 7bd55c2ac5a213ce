/*
 * Bundles five Compose colors into one immutable holder with no behavior.
 */
package sid.sdk.ui.models

import androidx.compose.ui.graphics.Color

class SIDPartnerColors(
    val themeColor: Color,
    val primaryColor: Color,
    val secondaryColor: Color,
    val warningColor: Color,
    val widgetBackgroundColor: Color
)
