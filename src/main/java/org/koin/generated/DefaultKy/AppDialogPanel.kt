/*
 * Lays out a panel with an optional logo, a status area, and optional subtitle and title lines.
 * Two remembered flags steer it. error is true when the image URL is null or blank, or the image
 * failed to load. amountState is set by StatusHeader through its callback. While amountState is
 * false, StatusHeader is shown; once it turns true, the panel switches to ExpandedStatus, runs
 * onAction and reveals the subtitle. Both spacings are derived from these two flags.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

@Composable
fun AppDialogPanel(
    imageUrl: String?,
    title: String?,
    subtitle: String?,
    amount: Long,
    amountColor: Long,
    tint: ColorFilter?,
    onAction: () -> Unit,
    clickData: ClickData,
    isAdaptive: Boolean
) {
    Column(
        modifier = Modifier
            .padding(
                Dimens.panelPadding,
                Dimens.panelPadding,
                Dimens.panelEndPadding,
                Dimens.panelPadding
            )
    ) {
        // Keyed on imageUrl, so a new URL resets the flag: a null or blank URL starts it as true
        // and hides the logo, while a non-blank one starts it false until onError sets it.
        val error = remember(imageUrl) {
            mutableStateOf(imageUrl.isNullOrBlank())
        }
        var amountState = remember { mutableStateOf(false) }
        // Content aligns to the top when title is non-blank and is centred vertically otherwise.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .fillMaxWidth()
                .defaultMinSize(minHeight = Dimens.rowMinHeight),
            verticalAlignment = if (!title.isNullOrBlank()) Alignment.Top else Alignment.CenterVertically
        ) {
            if(!error.value) {
                DisplayAsyncImage(
                    source = imageUrl,
                    valueOf = subtitle,
                    modifier = Modifier
                        .height(Dimens.logoSize)
                        .widthIn(min = Dimens.logoSize),
                    onError = { error.value = true },
                    alignment = Alignment.CenterStart,
                    tint = tint
                )
            }
            if (amountState.value) {
                // This call runs in an effect, so it fires once when the expanded state is
                // entered, not on every recomposition.
                LaunchedEffect(Unit) {
                    onAction()
                }
                ExpandedStatus(clickData, amountColor, isAdaptive)
            } else {
                StatusHeader(
                    subtitle,
                    clickData,
                    amount,
                    amountColor,
                    isAdaptive,
                    error.value
                ) { amountState.value = it }
            }
        }
        // The subtitle appears only in the expanded state, so a collapsed panel never shows it
        // even when subtitle is set.
        if (subtitle != null && amountState.value) {
            // Spacing above the subtitle depends on whether the logo is shown
            val subtitleSpacing = remember(error.value) {
                mutableStateOf(if (!error.value) Dimens.sectionSpacing else Dimens.noLogoSpacing)
            }
            Spacer(Modifier.height(subtitleSpacing.value))
            // The colour argument becomes amount when the lowercased subtitle equals the fixed
            // status literal, and amountColor otherwise. The title below uses the same rule.
            TitleUI(
                title = subtitle,
                isAdaptive = if(subtitle.lowercase() == "ожидает оплаты") amount else amountColor
            )
        }
        // When the panel is expanded and no logo is shown, the gap is sectionSpacing; every other
        // combination gets titleSpacing.
        val titleSpacing = remember(amountState.value, error.value) {
            mutableStateOf(if (amountState.value && error.value) Dimens.sectionSpacing else Dimens.titleSpacing)
        }
        if (title != null) {
            Spacer(Modifier.height(titleSpacing.value))
            TextButtonLabel(
                imageUrl = title,
                amountColor = if(title.lowercase() == "ожидает оплаты") amount else amountColor
            )
        }
    }
}
