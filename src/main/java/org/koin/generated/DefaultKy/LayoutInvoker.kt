/*
 * Forwards the row data, slot content, modifier, four colours and action unchanged to PaymentRow,
 * giving callers a composable entry point with no added logic.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun ContentInPaymentRow(
    data: PaymentRowData,
    content: @Composable () -> Unit,
    modifier: Modifier,
    backgroundColor: Color,
    textColor: Color,
    borderColor: Color,
    iconColor: Color,
    action: () -> Unit
) {
    PaymentRow(data, content, modifier, backgroundColor, textColor, borderColor, iconColor, action)
}
