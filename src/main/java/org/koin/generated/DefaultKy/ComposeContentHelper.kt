/*
 * Renders a medium offer card backed by a view model and a flow state, both keyed by the offer's
 * hash string. ElkOfferMedium shows a spinner while loading, nothing when empty, and the flip card
 * once the offer is filled. It reports changes as UiState values (Live, Fill, Hide) through
 * vm.setData. ElkOfferMediumBody keeps the front or back side and reports the first visible front
 * view. The other composables resolve colors and texts with defaults and pass them to the content
 * composables.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import modifiers.noRippleClickable
import sid.sdk.ui.models.root.ELKData

@Composable
fun ElkOfferMedium(
    offer: ELKOfferMedium,
    timestamp: Long,
    modifier: Modifier = Modifier,
    onAction: ((ELKData, Any?) -> Unit)? = null,
    onClick: () -> Unit,
    onHidden: ((ELKData) -> Unit)? = null,
    visible: Boolean
) {
    // The offer's hash is the key for both the view model and the flow state, so an offer with a
    // different hash gets a separate view model and separate state.
    val pageKey = offer.hashCode().toString()

    // Composing this outside a ViewModelStoreOwner throws IllegalStateException instead of
    // silently creating a detached view model.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // The second key is the constant null, so the lookup reruns only when pageKey changes. The
    // cast throws if the resolved object is not a DataSourceHolder.
    val vm = remember(pageKey, null) {
        resolveViewModel(viewModelStoreOwner, DataSourceHolder::class, pageKey)
    }.value as DataSourceHolder

    val pageState by PageStateStore.rememberFlowState(
        flow = vm.stateFlow,
        key = offer.hashCode().toString()
    )

    // Keyed on the vm instance, so Live(offer) is pushed once per view model, not on each
    // recomposition.
    LaunchedEffect(vm) {
        vm.setData(UiState.Live(offer))
    }

    val elkData = pageState.elkData

    // offerForUi: пытаемся взять из elkData, иначе берём локальный offer
    val offerForUi = elkData as? ELKOfferMedium ?: offer

    // The three flags cover every case: loading without fill shows the spinner, not loading
    // without fill is empty, and a filled offer shows the body whatever the loading flag is.
    val isLoading = pageState.isLoading && !offerForUi.isFill()
    val isEmpty = !pageState.isLoading && !offerForUi.isFill()
    val isFill = offerForUi.isFill()


    // The state is rebuilt each time pageState.property changes, so the spinner background follows
    // the latest property.
    val property = remember(pageState.property) { mutableStateOf(pageState.property) }

    // Keyed on offerForUi, so a new offer starts with hiddenCase false.
    var hiddenCase by remember(offerForUi) { mutableStateOf(false) }

    // Sent from an effect once the card is hidden and not visible: a zero delay hides it at once.
    LaunchedEffect(hiddenCase, visible) {
        // Because the effect reruns on either key, the hide sent here comes after the timestamped
        // hide from onHide, and only once the parent reports the card as not visible.
        if (hiddenCase && !visible) {
            vm.setData(UiState.Hide(offerForUi, 0L))
        }
    }

    when {
        isLoading -> {
            PaddedBox(
                modifier = modifier,
                backgroundColor = SpinnerColors.backgroundColor(property = property.value)
            )
        }

        isFill -> {
            // The onHide order matters: the timestamped Hide goes first, then onClick, then
            // hiddenCase becomes true, which arms the effect above.
            ElkOfferMediumBody(
                offer = offerForUi,
                modifier = modifier,
                visible = visible,
                onAction = onAction,
                onShow = { shownOffer -> vm.setData(UiState.Fill(shownOffer)) },
                onHidden = onHidden,
                onHide = {
                    vm.setData(UiState.Hide(offerForUi, timestamp))
                    onClick()
                    hiddenCase = true
                },
                onOpen = { vm.setData(UiState.Live(offerForUi)) }
            )
        }

        isEmpty -> {}

        else -> {}
    }
}

@Composable
fun ElkOfferMediumBody(
    offer: ELKOfferMedium,
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    onAction: ((ELKData, Any?) -> Unit)? = null,
    onShow: ((ELKData) -> Unit)? = null,
    onHidden: ((ELKData) -> Unit)? = null,
    onHide: () -> Unit,
    onOpen: () -> Unit
) {
    // Both states are keyed on offer, so a new offer starts face up and not yet shown.
    val swipeDirectionState = remember(offer) { mutableStateOf(CardDirection.FRONT) }
    val isShowed = remember(offer) { mutableStateOf(false) }

    LaunchedEffect(swipeDirectionState.value, visible) {
        // onShow fires at most once per offer, and only while the card is visible and face up. A
        // card flipped to the back while scrolling in reports nothing until it is turned to the
        // front again.
        if (visible && !isShowed.value && swipeDirectionState.value == CardDirection.FRONT) {
            isShowed.value = true
            onShow?.invoke(offer)
        }
    }

    // A front click flips to the back, calls onHidden and then onOpen. onReturn only flips back
    // and sends nothing to the view model.
    FlipCard(
        flipped = swipeDirectionState.value == CardDirection.REVERSE,
        front = {
            ElkLearnMore(
                offer = offer,
                modifier = modifier,
                onAction = onAction,
                onClick = {
                    swipeDirectionState.value = CardDirection.REVERSE
                    onHidden?.invoke(offer)
                    onOpen()
                }
            )
        },
        back = {
            ElkBackCard(
                offer = offer,
                modifier = modifier,
                onAction = onAction,
                onHide = {
                    onHidden?.invoke(offer)
                    onHide()
                },
                onReturn = {
                    swipeDirectionState.value = CardDirection.FRONT
                }
            )
        }
    )
}

@Composable
fun ElkLearnMore(
    offer: ELKOfferMedium,
    modifier: Modifier = Modifier,
    onAction: ((ELKData, Any?) -> Unit)? = null,
    onClick: () -> Unit = {}
) {

    // A missing title or description makes the card render nothing at all.
    val title = offer.title ?: return
    val description = offer.description ?: return
    val adText = offer.adText ?: "Реклама"
    val imageUrl = offer.cardImageUrl ?: ""

    val titleTextColor = rememberColor(value = offer.titleColor, default = { Color.Black })
    val descriptionTextColor = rememberColor(value = offer.descriptionColor, default = { Color.Black })

    val cardSubBackground = rememberColor(value = offer.backgroundColor, default = { Color.Transparent })
    val adIconColor = rememberColor(value = offer.adTextColor, default = { Color.Black })

    val adIconBackground = rememberColor(value = offer.adBackgroundColor, default = { Color.White })
    val cardImageBackground = rememberColor(value = offer.imageBackgroundColor, default = { Color.White })

    val dotsColor = rememberColor(value = offer.dotsColor, default = { Color.Black })


    // A click anywhere on the card reports onAction with a null payload. The fixed height comes
    // before fillMaxHeight, so fillMaxHeight fills only that height.
    CardContainer(
        modifier = modifier
            .fillMaxWidth()
            .height(Dimens.cardHeight)
            .fillMaxHeight()
            .noRippleClickable { onAction?.invoke(offer, null) },
        backgroundColor = cardSubBackground,
        radius = Dimens.cornerRadius,
    ) {
        LearnMoreContent(
            title = title,
            titleColor = titleTextColor,
            description = description,
            descriptionColor = descriptionTextColor,
            onClick = onClick,
            onAction = onAction,
            offer = offer,
            dotsColor = dotsColor,
            imageUrl = imageUrl,
            imageBackgroundColor = cardImageBackground,
            adBackgroundColor = adIconBackground,
            adText = adText,
            adTextColor = adIconColor
        )
    }
}


@Composable
fun ElkBackCard(
    offer: ELKOfferMedium,
    modifier: Modifier,
    onAction: ((ELKData, Any?) -> Unit)?,
    onHide: () -> Unit,
    onReturn: () -> Unit,
) {
    // These are remembered without a key, so they keep the back texts from the first composition
    // even if a later offer has different ones.
    val title = remember { mutableStateOf(offer.backTitle ?: "Реклама") }
    val description = remember { mutableStateOf(offer.backDescription ?: "") }

    val cardTextColor = rememberColor(value = offer.backTitleColor, default = { Color.White })
    val cardDescColor = rememberColor(value = offer.backDescriptionColor, default = { Color.White })
    val cardBackgroundColor = rememberColor(value = offer.backgroundColor, default = { Color.Black })
    val cardDotsColor = rememberColor(value = offer.dotsColor, default = { Color.White })

    // The filter is rebuilt only when the dots color changes. SrcIn paints the dots icon in that
    // color inside its own shape.
    val btnDotsColor = remember(cardDotsColor) {
        mutableStateOf(BlendModeColorFilter(cardDotsColor, BlendMode.SrcIn))
    }

    CardContainer(
        modifier = modifier
            .fillMaxWidth()
            .height(Dimens.cardHeight)
            .fillMaxHeight(),
        backgroundColor = cardBackgroundColor,
        radius = Dimens.cornerRadius,
    ) {
        BackCardContent(
            offer = offer,
            descriptionColor = cardDescColor,
            titleColor = cardTextColor,
            title = title.value,
            onReturn = onReturn,
            onAction = onAction,
            dotsColorFilter = btnDotsColor.value,
            onHide = onHide,
            description = description.value
        )
    }
}

/**
 * Renders the hidden variant of the card with the adHide texts and image, using empty strings
 * where they are missing.
 */
@Composable
fun ElkOfferCardWithTexts(
    offer: ELKOfferMedium,
    modifier: Modifier,
    onAction: ((ELKData, Any?) -> Unit)?,
    onClick: () -> Unit,
) {
    val hideTitle = offer.adHideTitle ?: ""
    val hideText = offer.adHideDescription ?: ""
    val hideImage = offer.adHideImageUrl ?: ""
    // The background goes to HiddenCardContent rather than to CardContainer, and it reuses the ad
    // badge background color.
    val hideBg = rememberColor(value = offer.adBackgroundColor, default = { Color.White })

    CardContainer(
        modifier = modifier
            .fillMaxWidth()
            .height(Dimens.cardHeight)
            .fillMaxHeight(),
        radius = Dimens.cornerRadius,
    ) {
        HiddenCardContent(
            backgroundColor = hideBg,
            title = hideTitle,
            onAction = onAction,
            offer = offer,
            onClick = onClick,
            description = hideText,
            imageUrl = hideImage
        )
    }
}
