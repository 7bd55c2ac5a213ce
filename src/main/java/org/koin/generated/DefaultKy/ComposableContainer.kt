@file:JvmName("ComposableContainer")

package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A row of two dividers sharing the width equally, separated by a fixed gap.
 */
@Composable
fun ContentBox(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
    ) {
        // Equal weights split the width left after the fixed spacer, so both dividers always stay
        // the same length.
        DividerLine(Modifier.weight(0.5f))
        Spacer(Modifier.width(Dimens.dividerSpacing))
        DividerLine(Modifier.weight(0.5f))
    }
}
