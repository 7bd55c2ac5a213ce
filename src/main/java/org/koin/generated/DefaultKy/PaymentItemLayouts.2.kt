// Kept out: the rest of PaymentItemLayouts.kt, PaymentStatusBlock, whose colour tokens (Color.backgroundColor() …),
// InfoCardLong members (iconUrl, statusLabel, action, isActionEnabled, isIconTinted) and PaymentItemDivider exist nowhere.
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign

/**
 * Блок платежа: показывает компактную или развёрнутую строку в зависимости от состояния, под ней разделитель.
 *
 * @param info Данные платежа
 * @param onClick Обработчик нажатия на блок
 * @param modifier Модификатор для строки платежа
 * @param backgroundColor Цвет статуса по умолчанию
 * @param contentColor Цвет заголовка и индикатора
 * @param accentColor Цвет статуса «ожидает оплаты»
 * @param dividerColor Цвет подкраски иконки
 * @param onExpand Вызывается при каждой композиции в развёрнутом состоянии
 */
@Composable
fun PaymentStatusBlock(
    info: InfoCardLong,
    onClick: (InfoCardLong, ClickData?) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.backgroundColor(),
    contentColor: Color = Color.contentColor(),
    accentColor: Color = Color.accentColor(),
    dividerColor: Color = Color.dividerColor(),
    onExpand: () -> Unit
) {
    val title = info.title
    val iconUrl = info.iconUrl
    // statusLabel takes precedence, and raw status is the fallback. When both are null, the chip
    // shows an empty string in statusColor.
    val status = info.statusLabel ?: info.status
    val action = info.action
    // Only an explicit false disables the action, so null counts as enabled.
    val enabled = info.isActionEnabled != false
    // The filter is rebuilt when isIconTinted or dividerColor changes.
    val colorFilter = remember(info.isIconTinted, dividerColor) {
        if (info.isIconTinted == true) ColorFilter.tint(dividerColor) else null
    }
    val expanded = remember { mutableStateOf(false) }
    // Any label or status that overflows its layout sets expanded to true, and this never sets it
    // back to false. The state object is remembered, so this lambda is built only once.
    val onTextLayout: (TextLayoutResult) -> Unit = remember(expanded) {
        { result -> if (result.hasVisualOverflow) expanded.value = true }
    }

    // Only the Box is clickable. The caller's modifier goes to the inner rows instead.
    Box(
        Modifier.composed {
            Modifier.clickable {
                // The click is reported before the toggle, even when action is null or
                // isActionEnabled is false.
                onClick(info, action)
                // Collapsing shows the compact row again. If its text still overflows, the next
                // layout expands it again, so such a block cannot stay collapsed.
                expanded.value = !expanded.value
            }
        }
    ) {
        if (expanded.value) {
            // Runs on every recomposition while expanded, not once per expansion.
            onExpand()
            PaymentItemRow(
                iconUrl,
                title,
                status,
                action,
                enabled,
                backgroundColor,
                contentColor,
                accentColor,
                colorFilter,
                modifier,
                onTextLayout
            )
        } else {
            PaymentItemRowCompact(
                iconUrl,
                title,
                status,
                action,
                enabled,
                backgroundColor,
                contentColor,
                accentColor,
                colorFilter,
                modifier,
                onTextLayout
            )
        }
    }
    // The divider is outside the Box, so taps on it do not toggle the block.
    PaymentItemDivider()
}
