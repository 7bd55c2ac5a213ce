/*
 * Two composables draw one payment entry: an icon, a label and an optional indicator, plus a
 * status text. PaymentItemRow puts the status under the header inside a column with bounded
 * height. PaymentItemRowCompact puts header and status in one row, with the status pushed to the
 * end. Both pass the same onTextLayout callback to the label and to the status text. Neither
 * attaches onClick as a click handler; onClick and enabled only decide the flag passed to
 * StatusSpacer.
 */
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
 * Развёрнутая строка платежа: иконка, заголовок и индикатор сверху, статус под ними.
 *
 * @param iconUrl Адрес иконки
 * @param label Заголовок платежа
 * @param status Статус платежа
 * @param onClick Данные действия; индикатор показывается, только если они заданы
 * @param enabled Доступно ли действие
 * @param statusColor Цвет статуса по умолчанию
 * @param contentColor Цвет заголовка и индикатора
 * @param accentColor Цвет статуса «ожидает оплаты»
 * @param colorFilter Фильтр цвета для иконки
 * @param modifier Модификатор для внешнего контейнера
 * @param onTextLayout Обработчик раскладки текста
 */
@Composable
fun PaymentItemRow(
    iconUrl: String,
    label: String?,
    status: String?,
    onClick: ClickData?,
    enabled: Boolean,
    statusColor: Color,
    contentColor: Color,
    accentColor: Color,
    colorFilter: ColorFilter?,
    modifier: Modifier,
    onTextLayout: (TextLayoutResult) -> Unit
) {
    Row(modifier.padding(Dimens.ItemPadding)) {
        // The column first takes its minimum intrinsic height, then heightIn clamps that between
        // RowMinHeight and RowMaxHeight. The weighted status row below fills whatever height is
        // left after the header and the spacer.
        Column(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .heightIn(Dimens.RowMinHeight, Dimens.RowMaxHeight)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon and the label both use alignByBaseline, which overrides the row's
                // centre vertical alignment for these two children.
                DisplayAsyncImage(
                    iconUrl,
                    label,
                    Modifier.size(Dimens.IconSize).alignByBaseline(),
                    colorFilter = colorFilter
                )
                Spacer(Modifier.width(Dimens.IconSpacing))
                // weight(1f, false) lets the label take the leftover width without being forced to
                // fill it. A short label leaves the indicator right after the text, and a long one
                // shrinks so the indicator still fits.
                TextBody(
                    label ?: "",
                    Modifier.weight(1f, false).alignByBaseline(),
                    TextAlign.Start,
                    contentColor,
                    false,
                    onTextLayout
                )
                // The flag is true only when onClick is non-null and enabled is true; a null
                // onClick gives false even if enabled is true.
                StatusSpacer(
                    onClick != null && enabled,
                    Modifier.padding(start = Dimens.IndicatorSpacing),
                    contentColor
                )
            }
            Spacer(Modifier.height(Dimens.IndicatorSpacing))
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This fixed indent of the icon width plus IndicatorSpacing acts as a minimum left
                // margin for the status, since Arrangement.End pushes the spacer and chip to the
                // right together.
                Spacer(Modifier.width(Dimens.IconSize + Dimens.IndicatorSpacing))
                // The status is lowercased before the comparison. For example, "Ожидает оплаты"
                // matches and gets accentColor. A null status never matches, so it gets
                // statusColor and the chip shows an empty string.
                val statusTextColor = if (status?.lowercase() == "ожидает оплаты") accentColor else statusColor
                TextChip(
                    status ?: "",
                    Modifier,
                    TextAlign.Start,
                    statusTextColor,
                    onTextLayout
                )
            }
        }
    }
}

/**
 * Компактная строка платежа: заголовок и статус в одной строке.
 *
 * Параметры те же, что у [PaymentItemRow].
 */
@Composable
fun PaymentItemRowCompact(
    iconUrl: String,
    label: String?,
    status: String?,
    onClick: ClickData?,
    enabled: Boolean,
    statusColor: Color,
    contentColor: Color,
    accentColor: Color,
    colorFilter: ColorFilter?,
    modifier: Modifier,
    onTextLayout: (TextLayoutResult) -> Unit
) {
    // Here the height is only the minimum intrinsic height, with no min or max bounds as in the
    // expanded layout.
    Row(
        modifier = modifier
            .padding(Dimens.ItemPadding)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            DisplayAsyncImage(
                iconUrl,
                label,
                Modifier.size(Dimens.IconSize).alignByBaseline(),
                colorFilter = colorFilter
            )
            Spacer(Modifier.width(Dimens.IconSpacing))
            TextBody(
                label ?: "",
                Modifier.weight(1f, false).alignByBaseline(),
                TextAlign.Start,
                contentColor,
                false,
                onTextLayout
            )
            StatusSpacer(
                onClick != null && enabled,
                Modifier.padding(start = Dimens.IndicatorSpacing),
                contentColor
            )
        }
        // The header row is measured first, so this row's fillMaxWidth fills only the width the
        // header leaves over.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val statusTextColor = if (status?.lowercase() == "ожидает оплаты") accentColor else statusColor
            // With fillMaxWidth and TextAlign.End, the status text sits at the right edge of the
            // leftover width.
            TextChip(
                status ?: "",
                Modifier.fillMaxWidth(),
                TextAlign.End,
                statusTextColor,
                onTextLayout
            )
        }
    }
}
