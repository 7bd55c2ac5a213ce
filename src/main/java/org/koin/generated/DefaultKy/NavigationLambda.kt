package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextLayoutResult

/**
 * Runs [PaymentItemRowCompact] again when its recompose scope restarts (context/color/paddings are its
 * packed status, content and accent colours; shape its icon colour filter; title/subtitle/footer its
 * icon, label and status; leadingIcon its onTextLayout, hotKey its click, isEnabled its enabled).
 */
class NavigationLambda(
    val changed: Int,
    val changed1: Int,
    val context: Long,
    val color: Long,
    val paddings: Long,
    val modifier: Modifier,
    val shape: ColorFilter?,
    val title: String,
    val subtitle: String?,
    val footer: String?,
    val leadingIcon: (TextLayoutResult) -> Unit,
    val hotKey: ClickData?,
    val isEnabled: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedArg: Int) {
        (@Composable {
            PaymentItemRowCompact(
                title,
                subtitle,
                footer,
                hotKey,
                isEnabled,
                Color(context.toULong()),
                Color(color.toULong()),
                Color(paddings.toULong()),
                shape,
                modifier,
                leadingIcon
            )
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}
