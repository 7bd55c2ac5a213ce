/*
 * Lays out the body of the SSO screen in a column. It shows a heading with its subheading, then
 * the action block for the proceed action, then an optional list of further actions, all in the
 * subheading colour.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.WebViewSsoContent(
    heading: String?,
    headingSize: Int?,
    subHeadingColor: Color,
    subHeading: String,
    link: String,
    chipTitle: String,
    chipSubtitle: String,
    actionProceed: ClickData,
    onClick: ((ELKUserInfo, ClickData) -> Unit)?,
    owner: ELKUserInfo,
    actionItems: List<ClickData>
) {
    // Tablets get the wider padding, and the same value also sets the gap under the heading.
    val horizontalPadding = if (isTablet()) Dimens.contentPaddingTablet else Dimens.contentPadding
    Text(
        text = heading.orEmpty(),
        modifier = Modifier.padding(horizontal = horizontalPadding),
        spacerSize = headingSize?.dp ?: Dimens.defaultHeaderSize,
        color = subHeadingColor,
        subtitle = subHeading
    )
    Spacer(Modifier.height(horizontalPadding))
    val blockModifier = Modifier.padding(horizontal = horizontalPadding)
    // The handler is remembered per callback and owner, so it is rebuilt only when one of them
    // changes.
    val onItemClick = remember(onClick, owner) { ActionInvoker(onClick, owner) }
    ActionBlock(blockModifier, link, chipTitle, subHeadingColor, chipSubtitle, actionProceed, onItemClick)
    // With no extra items, both the spacer and the list are skipped.
    if (actionItems.isNotEmpty()) {
        Spacer(Modifier.height(Dimens.actionListTopSpacing))
        LayoutComposables.renderItems(actionItems, subHeadingColor, onClick)
    }
}
