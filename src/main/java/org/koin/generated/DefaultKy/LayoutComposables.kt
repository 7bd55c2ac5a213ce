/*
 * Builds Compose rows for an info card: a tappable card, a status line and an indicator-only row.
 * PaymentRow reads the title, icon, description, action and flags from an InfoCardLong, then hands
 * them to ItemInfoMediaPrice inside ContainerWithFooter. StatusCard puts a status caption at the
 * start or end and reports text overflow through a callback. SwitchRow shows only the indicator at
 * the end. StatusCard and SwitchRow show the StatusSpacer indicator only when an action is present
 * and showIndicator is true.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign

// Card showing an info entry; the title falls back to the value when missing.
@Composable
@Suppress("LongParameterList")
fun PaymentRow(
    info: InfoCardLong,
    onInfoPropClick: ((InfoCardLong, InfoAction?) -> Unit)?,
    counterModifier: Modifier = Modifier,
    backgroundColor: Color = Color.cardBackground,
    textColor: Color = Color.cardText,
    highlightColor: Color = Color.cardHighlight,
    iconTint: Color = Color.cardIconTint,
    onInfoClicked: () -> Unit
) {
    val text = info.title ?: info.value
    val infoIcon = info.icon
    val infoDescription = info.description
    val action = info.action
    // A null flag counts as clickable; only an explicit false turns it off.
    val isShowClickable = info.isShowClickable != false
    // Only recomputed when the tint flag or the tint color changes.
    val tint = remember(info.isIconTint, iconTint) {
        // When the tint flag is null or false, no ColorFilter is passed on.
        if (info.isIconTint == true) ColorFilter.tint(iconTint) else null
    }

    ContainerWithFooter(
        counterModifier.composed {
            if (onInfoPropClick != null) {
                Modifier.clickable { onInfoPropClick(info, action) }
            } else {
                Modifier
            }
        },
        backgroundColor,
        CardElevation
    ) {
        ItemInfoMediaPrice(
            infoIcon,
            infoDescription,
            text,
            highlightColor,
            textColor,
            tint,
            onInfoClicked,
            action,
            isShowClickable
        )
    }
}

@Composable
fun StatusCard(
    status: String?,
    action: InfoAction?,
    highlightColor: Color,
    textColor: Color,
    showIndicator: Boolean,
    alignStart: Boolean,
    onOverflowChanged: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (!alignStart) Arrangement.End else Arrangement.Start
    ) {
        // With fill = false, the inner row takes only the width its content needs, up to the width
        // left in the outer row.
        Row(modifier = Modifier.weight(1f, fill = false)) {
            if (status != null) {
                // The "awaiting payment" status is drawn in the highlight color.
                val statusColor = if (status.lowercase() == "ожидает оплаты") highlightColor else textColor
                // Keyed on the callback, so the same lambda is reused across recompositions. It
                // reports hasVisualOverflow on every text layout.
                val onTextLayout = remember(onOverflowChanged) {
                    { result: TextLayoutResult -> onOverflowChanged(result.hasVisualOverflow) }
                }
                Caption(
                    status,
                    Modifier.weight(1f, fill = alignStart),
                    if (!alignStart) TextAlign.End else TextAlign.Start,
                    statusColor,
                    onTextLayout = onTextLayout
                )
                // The caption's TextAlign and its weight fill both follow alignStart. Only end
                // alignment adds this spacer between the caption and the indicator.
                if (!alignStart) {
                    Spacer(Modifier.width(StatusSpacerWidth).weight(0.001f, fill = true))
                }
            }
            // This sits outside the null check, so the indicator can still show when status is
            // null.
            StatusSpacer(
                action != null && showIndicator,
                Modifier.padding(start = IndicatorPadding),
                textColor
            )
        }
    }
}

@Composable
fun SwitchRow(action: InfoAction?, color: Color, showIndicator: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        // Pushes the indicator to the right edge and keeps at least SwitchSpacerMinWidth of space
        // before it.
        Spacer(Modifier.widthIn(min = SwitchSpacerMinWidth).weight(0.001f, fill = true))
        Row(modifier = Modifier.weight(1f, fill = false)) {
            StatusSpacer(
                action != null && showIndicator,
                Modifier.padding(start = IndicatorPadding),
                color
            )
        }
    }
}
