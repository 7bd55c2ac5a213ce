/*
 * Renders the error UI in three layouts, which ErrorScreen chooses from the error type and from
 * whether the UI sits in a bottom sheet: an illustrated column, a text-only column, or a card or
 * frame container. ErrorScreen owns a single expanded flag. It passes the flag's current value
 * down as isBottomSheet and passes a setter as onBottomSheet. The two text columns hand that
 * setter to TextCaps, so a Boolean TextCaps reports can change how TextNormalizer formats the
 * description on the next composition. Most colours come from ThemeColors lookups on the nullable
 * preferences, each turning a packed Long into a Color. Missing texts fall back to empty strings.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import sid.sdk.auth.R
import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.global.models.SIDPreferences

private val errorScreenDarkColor = Color(0xFF1B1C1D)
private val errorScreenLightColor = Color(0xFFEDEFF2)

@Composable
internal fun ErrorContent(
    modifier: Modifier = Modifier,
    preferences: SIDPreferences?,
    bodyPadding: Dp = Dimens.imageSize,
    isBottomSheet: Boolean,
    onBottomSheet: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    // The packed theme value becomes one Color that is reused for the wire tint, the button
    // background and both disabled button colours.
    val sideColor = Color(ThemeColors.getThemeColorValue(preferences, currentComposer, 0).toULong())

    Column(
        modifier = modifier
    ) {
        Spacer(
            modifier = Modifier.size(Dimens.topSpacing)
        )
        // Layered cat illustration; only the wire layer is tinted with the theme color
        Box(
            modifier = Modifier.size(bodyPadding)
        ) {
            // Box draws its children in order, so the cat is drawn first, the tinted wire goes
            // over it and the nose is drawn on top.
            Image(
                painter = painterResource(R.drawable.img_sid_cat_error_cat),
                contentDescription = stringResource(R.string.sid_error_screen_image_description)
            )
            // SrcIn keeps the wire drawable's alpha shape and replaces its pixels with sideColor.
            Image(
                painter = painterResource(R.drawable.img_sid_cat_error_wire),
                contentDescription = stringResource(R.string.sid_error_screen_image_description),
                colorFilter = ColorFilter.tint(sideColor, BlendMode.SrcIn)
            )
            Image(
                painter = painterResource(R.drawable.img_sid_cat_error_nose),
                contentDescription = stringResource(R.string.sid_error_screen_image_description)
            )
        }
        Spacer(
            modifier = Modifier.size(Dimens.textSpacing)
        )
        // A null preferences or texts gives an empty title rather than skipping the text.
        TextNumeric(
            texts = preferences?.texts?.titleError ?: ""
        )
        Spacer(
            modifier = Modifier.size(Dimens.textSpacing)
        )
        // normalizeText gets the description and the expanded flag. A null result becomes "".
        // onOnSize sends TextCaps' Boolean back to ErrorScreen's state, which feeds the next call
        // here.
        TextCaps(
            content = TextNormalizer.normalizeText(preferences?.texts?.descriptionError, isBottomSheet, currentComposer, 0) ?: "",
            textAlign = TextAlign.Center,
            onOnSize = onBottomSheet
        )
        Spacer(
            modifier = Modifier.size(Dimens.buttonSpacing)
        )
        // The button spans the full width minus the horizontal padding. Its content colour is
        // onSurface at 80% alpha composited over surface, mapped through contentColorFor.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.buttonHeight)
                .padding(horizontal = Dimens.horizontalPadding),
            shape = RoundedCornerShape(
                size = Dimens.buttonCornerRadius
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = sideColor,
                contentColor = contentColorFor(
                    MaterialTheme.colors.onSurface.copy(alpha = 0.8f).compositeOver(MaterialTheme.colors.surface)
                ),
                disabledBackgroundColor = sideColor,
                disabledContentColor = sideColor
            )
        ) {
            // The button label is built from preferences by ErrorButtonContent.
            ErrorButtonContent(preferences)
        }
        Spacer(
            modifier = Modifier.size(Dimens.buttonSpacing)
        )
    }
}

/**
 * Same title, description and button as ErrorContent, without the illustration or the trailing
 * spacer, used for bottom-sheet placement of TYPE_1 and TYPE_3 and for a null type.
 */
@Composable
internal fun ErrorTextColumn(
    modifier: Modifier = Modifier,
    preferences: SIDPreferences?,
    isBottomSheet: Boolean,
    onBottomSheet: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    val sideColor = Color(ThemeColors.getThemeColorValue(preferences, currentComposer, 0).toULong())

    // Here the padding sits on the column. The button below has no fillMaxWidth, so its width
    // follows its content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.contentVerticalPadding)
    ) {
        TextNumeric(
            texts = preferences?.texts?.titleError ?: ""
        )
        Spacer(
            modifier = Modifier.size(Dimens.textSpacing)
        )
        TextCaps(
            content = TextNormalizer.normalizeText(preferences?.texts?.descriptionError, isBottomSheet, currentComposer, 0) ?: "",
            textAlign = TextAlign.Center,
            onOnSize = onBottomSheet
        )
        Spacer(
            modifier = Modifier.size(Dimens.buttonSpacing)
        )
        Button(
            onClick = onClick,
            modifier = Modifier
                .height(Dimens.buttonHeight)
                .padding(horizontal = Dimens.horizontalPadding),
            shape = RoundedCornerShape(
                size = Dimens.buttonCornerRadius
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = sideColor,
                contentColor = contentColorFor(
                    MaterialTheme.colors.onSurface.copy(alpha = 0.8f).compositeOver(MaterialTheme.colors.surface)
                ),
                disabledBackgroundColor = sideColor,
                disabledContentColor = sideColor
            )
        ) {
            ErrorButtonContent(preferences)
        }
    }
}

@Composable
internal fun ErrorScreen(
    type: SIDErrorTypes?,
    preferences: SIDPreferences?,
    modifier: Modifier = Modifier,
    bodyPadding: Dp = Dimens.imageSize,
    isBottomSheet: Boolean = false,
    onClick: () -> Unit
) {
    // Starts false and survives recomposition. Reading .value in the branches below makes this
    // composable recompose when a child flips it.
    val isExpanded = remember { mutableStateOf(false) }
    // Keyed on the state holder, so the same setter instance is passed on each recomposition while
    // isExpanded stays the same object.
    val onExpandedChange = remember(isExpanded) {
        { expanded: Boolean -> isExpanded.value = expanded }
    }

    when (type) {
        SIDErrorTypes.TYPE_1 -> {
            // The isBottomSheet parameter picks the layout only. Children receive isExpanded.value
            // under that name instead.
            if (isBottomSheet) {
                // The extra vertical padding is applied to the caller's modifier before it reaches
                // the column.
                ErrorTextColumn(
                    modifier = modifier.padding(vertical = Dimens.verticalPadding),
                    preferences = preferences,
                    isBottomSheet = isExpanded.value,
                    onBottomSheet = onExpandedChange,
                    onClick = onClick
                )
            } else {
                ErrorCard(
                    modifier = modifier,
                    preferences = preferences,
                    isBottomSheet = isExpanded.value,
                    onBottomSheet = onExpandedChange,
                    onClick = onClick
                )
            }
        }

        // TYPE_2 ignores isBottomSheet and is the only branch that uses bodyPadding, as the
        // illustration size.
        SIDErrorTypes.TYPE_2 -> ErrorContent(
            modifier = modifier,
            preferences = preferences,
            bodyPadding = bodyPadding,
            isBottomSheet = isExpanded.value,
            onBottomSheet = onExpandedChange,
            onClick = onClick
        )

        // A null type gets the same layout as TYPE_3 (SIDErrorTypes has no TYPE_4).
        null, SIDErrorTypes.TYPE_3 -> {
            // For example, type null with isBottomSheet true lands here and shows ErrorTextColumn.
            // With false it shows ErrorFrame.
            if (isBottomSheet) {
                ErrorTextColumn(
                    modifier = modifier.padding(vertical = Dimens.verticalPadding),
                    preferences = preferences,
                    isBottomSheet = isExpanded.value,
                    onBottomSheet = onExpandedChange,
                    onClick = onClick
                )
            } else {
                ErrorFrame(
                    modifier = modifier,
                    preferences = preferences,
                    isBottomSheet = isExpanded.value,
                    onBottomSheet = onExpandedChange,
                    onClick = onClick
                )
            }
        }

        else -> {}
    }
}

/**
 * Resolves four separate theme colours from preferences and places ErrorCardComposable in a
 * container of fixed height.
 */
@Composable
internal fun ErrorCard(
    modifier: Modifier = Modifier,
    preferences: SIDPreferences?,
    isBottomSheet: Boolean,
    onBottomSheet: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    val colorOne = Color(ThemeColors.getPrimaryColorValue(preferences, currentComposer, 0).toULong())
    val colorTwo = Color(ThemeColors.getSecondaryColorValue(preferences, currentComposer, 0).toULong())
    // This is the same theme colour the text columns call sideColor, passed on under that
    // parameter name.
    val sidColor = Color(ThemeColors.getThemeColorValue(preferences, currentComposer, 0).toULong())
    val backgroundColor = Color(ThemeColors.getWidgetBackgroundColorValue(preferences, currentComposer, 0).toULong())

    // The container takes Dimens.cardHeight on top of the caller's modifier, and its background
    // comes from the widget background lookup.
    CardContainer(
        modifier = modifier.height(Dimens.cardHeight),
        backgroundColor = backgroundColor
    ) {
        ErrorCardComposable(
            preferences = preferences,
            isBottomSheet = isBottomSheet,
            onBottomSheet = onBottomSheet,
            onClick = onClick,
            colorOne = colorOne,
            colorTwo = colorTwo,
            sideColor = sidColor,
        )
    }
}

/**
 * Unlike ErrorCard, the height is not fixed; only vertical padding is added, and preferences reach
 * only EndlessFrame.
 */
@Composable
internal fun ErrorFrame(
    modifier: Modifier = Modifier,
    preferences: SIDPreferences?,
    isBottomSheet: Boolean,
    onBottomSheet: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    // The frame's container colour is the theme's widget background, whatever the preferences are.
    CardContainer(
        modifier = modifier.padding(vertical = Dimens.verticalPadding),
        backgroundColor = Color(ColorTokens.widgetBackgroundDefault(Color).toULong()),
        content = {
            EndlessFrame(
                preferences = preferences,
                isBottomSheet = isBottomSheet,
                onBottomSheet = onBottomSheet,
                onClick = onClick
            )
        }
    )
}
