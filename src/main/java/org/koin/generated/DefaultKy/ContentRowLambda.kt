package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextLayoutResult

/**
 * Two-argument restart body of [PaymentItemRow]. It ignores changedArg and passes the stored values
 * through (the three Longs are its packed status, content and accent colours; fontStyle its icon colour
 * filter; label/hint/tag its icon, label and status; onClick its onTextLayout, style its click).
 */
class ContentRowLambda(
    @JvmField val paddingX: Int,
    @JvmField val paddingY: Int,
    @JvmField val paddingStart: Long,
    @JvmField val contentColor: Long,
    @JvmField val backgroundColor: Long,
    @JvmField val modifier: Modifier,
    @JvmField val fontStyle: ColorFilter?,
    @JvmField val label: String,
    @JvmField val hint: String?,
    @JvmField val tag: String?,
    @JvmField val onClick: (TextLayoutResult) -> Unit,
    @JvmField val style: ActionPayload?,
    @JvmField val enabled: Boolean
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        (@Composable {
            PaymentItemRow(
                label,
                hint,
                tag,
                style,
                enabled,
                Color(paddingStart.toULong()),
                Color(contentColor.toULong()),
                Color(backgroundColor.toULong()),
                fontStyle,
                modifier,
                onClick
            )
        } as (Composer, Int) -> Unit)(composer, 1)
        return Unit
    }
}
