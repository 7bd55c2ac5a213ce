/*
 * Lays out the error card as a Box holding a padded column and a retry button. The column stacks
 * the error title, a spacer and the normalized description, and the button is aligned to the
 * bottom of the same Box. Texts come from preferences and fall back to empty strings when
 * preferences, their texts or a field is null. The description's size callback goes out through
 * onBottomSheet, and button taps go to onClick.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.style.TextAlign
import sid.sdk.global.models.SIDPreferences

/**
 * Карточка ошибки: the error card's content (ErrorCard): the title in [colorOne], the description
 * in [colorTwo] and, at the bottom, the retry button in [sideColor].
 */
@Composable
fun ErrorCardComposable(
    preferences: SIDPreferences?,
    isBottomSheet: Boolean,
    onBottomSheet: (Boolean) -> Unit,
    onClick: () -> Unit,
    colorOne: Color,
    colorTwo: Color,
    sideColor: Color,
) {
    // The outer padding applies to both children, so the bottom-aligned button sits inside the
    // same inset as the texts.
    Box(modifier = Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding)) {
        // The bottom padding on the column leaves space below the texts, in the area where the
        // button is aligned.
        Column(modifier = Modifier.fillMaxSize().padding(bottom = Dimens.contentBottomPadding)) {
            TextNumeric(texts = preferences?.texts?.titleError ?: "", textAlign = TextAlign.Start, color = colorOne)
            Spacer(modifier = Modifier.height(Dimens.spacerHeight))
            // normalizeText receives the bottom-sheet flag, the current composer and a zero
            // changed mask. A null result is shown as an empty string on the next line.
            val description = TextNormalizer.normalizeText(preferences?.texts?.descriptionError, isBottomSheet, currentComposer, 0)
            // Size reports from the description go straight to onBottomSheet, so the caller
            // decides how the sheet reacts.
            TextCaps(content = description ?: "", textAlign = TextAlign.Start, onOnSize = onBottomSheet, color = colorTwo)
        }
        // sideColor fills three of the four color slots; only the content colour comes from the
        // blended surface colour.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().height(Dimens.buttonSize).align(Alignment.BottomCenter),
            shape = RoundedCornerShape(Dimens.buttonCornerRadius),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = sideColor,
                contentColor = contentColorFor(
                    MaterialTheme.colors.onSurface.copy(alpha = 0.8f).compositeOver(MaterialTheme.colors.surface)
                ),
                disabledBackgroundColor = sideColor,
                disabledContentColor = sideColor
            )
        ) {
            // The button label is built from the same preferences, which may be null here.
            ErrorButtonContent(preferences)
        }
    }
}
