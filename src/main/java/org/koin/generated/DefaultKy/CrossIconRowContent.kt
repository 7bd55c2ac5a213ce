/*
 * Draws a column body in three parts: a header row with a label and a rounded close button at the
 * top end, then a description text, then two full-width action buttons. Each button runs its own
 * captured callback, and the close button runs onClick through a clickable modifier built by
 * ClickableModifierFactory.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import sid.sdk.auth.R

class CrossIconRowContent(
    // Change flags of the enclosing composable.
    @JvmField val flags: Int,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val secondaryText: String,
    @JvmField val label: String,
    @JvmField val titleContent: () -> Unit,
    @JvmField val subtitleContent: () -> Unit,
    @JvmField val onClick: () -> Unit
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        // The label takes all leftover width through weight(1f), which pushes the close box to the
        // row's end.
        Row(
            content = {
                TitleText(Modifier.weight(1f), label)
                Box(
                    modifier = Modifier.padding(
                        top = Dimens.outerPadding,
                        end = Dimens.horizontalPadding
                    ),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // Clip comes before background, so the half-transparent black fill follows the
                    // rounded corners. The composed factory then attaches the click handling for
                    // onClick.
                    Box(
                        modifier = Modifier
                            .size(Dimens.closeButtonSize)
                            .clip(RoundedCornerShape(Dimens.closeButtonCornerRadius))
                            .background(Color.Black.copy(alpha = 0.5f))
                            .composed(factory = ClickableModifierFactory(onClick))
                    ) {
                        // A null content description keeps screen readers from announcing the
                        // icon. Crop lets the image fill the button's width.
                        Image(
                            painter = painterResource(R.drawable.ic_sid_cross),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        )
        // The description shows title, while subtitle and secondaryText become the button labels
        // below.
        TextDescription(title)
        // This is the primary button: a brand-colored fill that runs titleContent. Its bottom
        // padding of buttonSpacing adds to the second button's top padding, so the gap between the
        // two buttons is twice buttonSpacing.
        ActionButton(
            titleContent,
            Modifier.fillMaxWidth().padding(
                Dimens.horizontalPadding,
                Dimens.buttonTopPadding,
                Dimens.horizontalPadding,
                Dimens.buttonSpacing
            ),
            Color.brandColor,
            text = subtitle
        )
        // This is the secondary button: a light green fill with brand-colored text that runs
        // subtitleContent. Its bottom padding of outerPadding closes the column.
        ActionButton(
            subtitleContent,
            Modifier.fillMaxWidth().padding(
                Dimens.horizontalPadding,
                Dimens.buttonSpacing,
                Dimens.horizontalPadding,
                Dimens.outerPadding
            ),
            Color(0xFFE0FBE1),
            text = secondaryText,
            textColor = Color.brandColor
        )
    }
}
