/*
 * Renders a gallery element backed by a per-element view model. screen looks up the view model
 * under a key derived from the element's hash code, starts loading once and observes its state. It
 * then shows a placeholder, the filled content or nothing. content lays out the image, the title,
 * an optional arrow and a divider in one clickable row, and drawArrow reserves the arrow's space
 * even when there is no action.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import sid.sdk.auth.R

internal abstract class ViewModelScreen {
    internal companion object {
        @Composable
        fun screen(
            element: GalleryElementData,
            modifier: Modifier = Modifier,
            tint: Color = Color.defaultIconTint,
            onClick: ((GalleryElementData, ElementAction?) -> Unit)? = null
        ) {
            // Elements with equal hash codes share one view model, and the key changes if the
            // element's hash changes.
            val id = element.hashCode().toString()
            // Throws IllegalStateException with this message when no owner is provided.
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            val viewModel = onViewModel(owner, ElementViewModel::class, id).value as ElementViewModel
            val stateViewModel = viewModel.states.observeModelAsState(element.hashCode().toString())
            // Keyed on the view model, so load runs once per instance rather than on every
            // recomposition.
            LaunchedEffect(viewModel) {
                viewModel.load(element)
            }
            // The element delivered by the view model replaces the initial one once available.
            val current = (stateViewModel.value.property as? GalleryElementData) ?: element
            // The cases are these: loading and not filled shows the placeholder, filled shows
            // content whether or not it is still loading, and not loading and not filled shows
            // nothing.
            val showLoading = stateViewModel.value.isLoading && !current.isFill()
            val isEmpty = !stateViewModel.value.isLoading && !current.isFill()
            val isFill = current.isFill()
            // Reruns whenever the fill state, the delivered property or the loading flag changes,
            // reporting the latest combination to the view model.
            LaunchedEffect(isFill, stateViewModel.value.property, stateViewModel.value.isLoading) {
                viewModel.onStateChanged(isFill, current, stateViewModel.value)
            }
            when {
                showLoading -> LoadingPlaceholder()
                isFill -> content(current, modifier, tint, onClick)
                isEmpty -> {}
                else -> {}
            }
        }


        @Composable
        fun content(
            element: GalleryElementData,
            modifier: Modifier = Modifier,
            tint: Color,
            onClick: ((GalleryElementData, ElementAction?) -> Unit)? = null
        ) {
            val title = element.title
            val imageUrl = element.imageUrl
            val action = element.action
            val tintIcon = element.tintIcon
            // IntrinsicSize.Max gives the row a definite height, so the column's fillMaxHeight and
            // the weighted inner row can push the divider to the bottom. The row is clickable even
            // when onClick is null; the click then does nothing.
            Row(
                modifier = modifier
                    .height(IntrinsicSize.Max)
                    .composed { clickable { onClick?.invoke(element, action) } },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tint is applied only when the element asks for a tinted icon.
                RemoteImage(
                    model = imageUrl,
                    contentDescription = title,
                    modifier = Modifier
                        .padding(top = Dimens.itemPadding, end = Dimens.imageEndPadding, bottom = Dimens.itemPadding)
                        .size(Dimens.imageSize),
                    contentScale = ContentScale.Inside,
                    colorFilter = if (tintIcon) ColorFilter.tint(tint) else null
                )
                Column(Modifier.fillMaxHeight()) {
                    Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                        // A null or blank title is omitted, but the arrow is still drawn.
                        if (title != null && !title.isBlank()) {
                            BodyText(
                                title,
                                Modifier.weight(1f).padding(vertical = Dimens.titleVerticalPadding),
                                Color.primaryText
                            )
                        }
                        drawArrow(action)
                    }
                    ListDivider(modifier = Modifier.padding(end = Dimens.itemPadding))
                }
            }
        }



        @Composable
        fun RowScope.drawArrow(action: ElementAction?) {
            if (action != null) {
                // The arrow's tint depends on the dark theme, and its empty description marks it
                // as decorative.
                Image(
                    painter = painterResource(R.drawable.ic_sid_arrow_right),
                    contentDescription = "",
                    modifier = Modifier.size(Dimens.arrowSize).align(Alignment.CenterVertically),
                    colorFilter = ColorFilter.tint(Color(if (isDarkTheme()) 4287269772 else 4285166195))
                )
            } else {
                // Keeps the row layout stable when there is no action.
                Spacer(Modifier.size(Dimens.arrowSize))
            }
        }
    }
}
