/*
 * Draws a payment status card in two layouts. StatusRow puts an icon-and-title line above a status
 * line. StatusRowReversed keeps the title group and the status on one line. Both choose the status
 * color by comparing the status, lowercased, with one fixed phrase. Both end with a StatusSpacer
 * whose flag is true only when click is non-null and showClickable is true. A null icon, title or
 * status is shown as an empty string, and the same onTextLayout callback goes to both the title
 * and the status text.
 */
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
public fun StatusRow(
    modifier: Modifier,
    icon: String?,
    title: String?,
    status: String?,
    click: ClickData?,
    showClickable: Boolean,
    labelColor: Color,
    valueColor: Color,
    pendingColor: Color,
    iconColorFilter: ColorFilter?,
    onTextLayout: (TextLayoutResult) -> Unit,
) {
    // Card padding is added on top of the caller's modifier, so the caller's settings are kept.
    Row(modifier = modifier.padding(Dimens.cardPadding)) {
        // The column height is clamped between the two Dimens bounds, and Arrangement.Center
        // centers short content within that range.
        Column(
            modifier = Modifier
                .fillMaxHeight(1f)
                .height(IntrinsicSize.Min)
                .heightIn(min = Dimens.contentMinHeight, max = Dimens.contentMaxHeight),
            verticalArrangement = Arrangement.Center,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon and the title both use alignByBaseline, so they share one alignment
                // line in this row.
                DisplayAsyncImage(
                    icon.orEmpty(),
                    title,
                    Modifier.size(Dimens.iconSize).alignByBaseline(),
                    colorFilter = iconColorFilter,
                )
                Spacer(Modifier.width(Dimens.iconSpacing))
                // Weight 1 with fill set to true gives the title all the width left after the icon
                // and spacer, so a long title wraps instead of widening the row.
                TextBody(
                    title ?: "",
                    Modifier.weight(1f, true).alignByBaseline(),
                    TextAlign.Start,
                    labelColor,
                    onTextLayout = onTextLayout,
                )
            }
            Spacer(Modifier.height(Dimens.itemSpacing))
            // weight(1f) gives this line the column height that remains after the title line and
            // the spacer above it.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Keeps the status aligned under the title, past the icon
                Spacer(Modifier.width(Dimens.iconSize + Dimens.itemSpacing))
                // Payments still awaiting payment are highlighted
                val statusColor =
                    if (status?.lowercase(Locale.ROOT) == "ожидает оплаты") pendingColor else valueColor
                // Lowercasing with Locale.ROOT makes the match ignore case in the same way on
                // every device locale. A null status fails the match, gets valueColor and is drawn
                // as empty text.
                TextChip(status ?: "", Modifier, TextAlign.Start, statusColor, onTextLayout)
            }
        }
        // The spacer's flag is false if either condition fails. For example, a non-null click with
        // showClickable false gives false.
        StatusSpacer(
            click != null && showClickable,
            Modifier.padding(start = Dimens.itemSpacing),
            valueColor,
        )
    }
}

@Composable
public fun StatusRowReversed(
    icon: String?,
    title: String?,
    status: String?,
    click: ClickData?,
    showClickable: Boolean,
    labelColor: Color,
    valueColor: Color,
    pendingColor: Color,
    iconColorFilter: ColorFilter?,
    modifier: Modifier,
    onTextLayout: (TextLayoutResult) -> Unit,
) {
    // Minimum intrinsic height lets the fillMaxHeight children stretch to the tallest child in the
    // row rather than to all available height.
    Row(
        modifier = modifier
            .padding(Dimens.cardPadding)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DisplayAsyncImage(
                icon.orEmpty(),
                title,
                Modifier.size(Dimens.iconSize).alignByBaseline(),
                colorFilter = iconColorFilter,
            )
            Spacer(Modifier.width(Dimens.iconSpacing))
            // With fill set to false, the title takes only the width its text needs, capped at the
            // space left over, so it leaves room for the status group.
            TextBody(
                title ?: "",
                Modifier.weight(1f, false).alignByBaseline(),
                TextAlign.Start,
                labelColor,
                onTextLayout = onTextLayout,
            )
        }
        Row(
            modifier = Modifier.fillMaxHeight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Payments still awaiting payment are highlighted
            val statusColor =
                if (status?.lowercase(Locale.ROOT) == "ожидает оплаты") pendingColor else valueColor
            // The chip fills the row height and its text is end-aligned, so it sits flush against
            // the trailing spacer.
            TextChip(status ?: "", Modifier.fillMaxHeight(1f), TextAlign.End, statusColor, onTextLayout)
            StatusSpacer(
                click != null && showClickable,
                Modifier.padding(start = Dimens.trailingPadding),
                valueColor,
            )
        }
    }
}
