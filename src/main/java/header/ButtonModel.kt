package header

import app.state4.TextValue2

/** What a header view shows: its title and, when visible, a button that runs headerAction. */
data class ButtonModel @JvmOverloads constructor(
    val title: TextValue2,
    val buttonText: TextValue2? = null,
    val buttonVisible: Boolean = buttonText != null,
    val headerAction: () -> Unit = {},
)
