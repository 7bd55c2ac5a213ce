// Kept out: the rest of PaymentStatusRowKt.kt, PaymentCard, whose colour tokens (Color.labelColor() …),
// CardClickLambda, UpdateExpandedLambda and InfoCardLong.showClickable/tintIcon exist nowhere.
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import java.util.Locale

@Composable
public fun PaymentCard(
    card: InfoCardLong,
    onAction: (InfoCardLong, ClickData?) -> Unit,
    modifier: Modifier = Modifier,
    labelColor: Color = Color.labelColor(),
    valueColor: Color = Color.valueColor(),
    pendingColor: Color = Color.pendingColor(),
    iconTint: Color = Color.iconTintColor(),
    backgroundColor: Color = Color.cardBackgroundColor(),
    onClick: () -> Unit,
) {
    val title = card.title
    val description = card.description
    // A null value falls back to the caption. Both null gives an empty status.
    val value = card.value ?: card.caption
    val click = card.getClick()
    // Only an explicit false hides the indicator. A null value counts as clickable.
    val showClickable = card.showClickable != false

    // The tint applies only when tintIcon is exactly true. A null tintIcon leaves the icon
    // untinted.
    val iconColorFilter = remember(card.tintIcon, iconTint) {
        if (card.tintIcon == true) ColorFilter.tint(iconTint) else null
    }
    // Starts false, so the first composition uses the single-row reversed layout.
    val expanded = remember { mutableStateOf(false) }
    // Keyed on the state holder, so the same callback instance survives recompositions.
    val onTextLayout = remember(expanded) { UpdateExpandedLambda(expanded) }
    CardContainer(
        tb.b_2.e(Modifier, CardClickLambda(onAction, card, click, expanded)),
        backgroundColor,
        Dimens.cardRadius,
    ) {
        if (expanded.value) {
            StatusRow(
                modifier,
                description,
                title,
                value,
                click,
                showClickable,
                labelColor,
                valueColor,
                pendingColor,
                iconColorFilter,
                onTextLayout,
            )
        } else {
            StatusRowReversed(
                description,
                title,
                value,
                click,
                showClickable,
                labelColor,
                valueColor,
                pendingColor,
                iconColorFilter,
                modifier,
                onTextLayout,
            )
        }
    }
}
