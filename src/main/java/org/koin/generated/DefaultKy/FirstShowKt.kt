/*
 * Renders an info card as a loading placeholder, as full content, or as nothing, depending on the
 * loading flag and on whether the card is filled. FirstShowRoute gets a DataSourceHolder keyed by
 * the card's hash code and collects its uiState. It uses the InfoCardLong found in that state in
 * place of the passed card when there is one. ShowStateContent and ShowStateRoute both dispatch on
 * the same set of card types. A type missing from either when draws nothing.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
internal fun FirstShowRoute(
    infoCard: InfoCardLong,
    content: (ELKOfferMedium, () -> Unit) -> Unit,
    modifier: Modifier = Modifier,
    primaryColor: Color = Color.infoCardPrimary(),
    secondaryColor: Color = Color.infoCardSecondary(),
    placeholderColor: Color = Color.infoCardPlaceholder(),
    accentColor: Color = Color.infoCardAccent()
) {
    // Для каждой карточки своя ViewModel, ключ — хеш карточки
    val viewModelKey = infoCard.hashCode().toString()
    // error() throws IllegalStateException when the composition provides no ViewModelStoreOwner,
    // so this route cannot render without one.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // The holder is looked up again only when the card's hash code changes. Cards with equal hash
    // codes share one holder.
    val viewModel = remember(viewModelKey, null) {
        createViewModelState(viewModelStoreOwner, DataSourceHolder::class, viewModelKey)
    }.value as DataSourceHolder

    // Подписываемся на изменения UI State
    val uiState = collectUiState(viewModel.uiState, infoCard.hashCode().toString())

    // Keyed on the holder instance, so observation starts once per holder and restarts only when a
    // new holder is created.
    LaunchedEffect(viewModel) {
        viewModel.observeHorizontalAlignment(infoCard)
    }

    // Берём карточку из состояния, иначе исходную карточку
    val elkOffer = uiState.value.elkData as? InfoCardLong ?: infoCard

    // The three flags work out as follows. Loading and not filled shows the placeholder. Filled
    // shows the content whether or not it is loading. Not loading and not filled draws nothing.
    val isLoading = uiState.value.isLoading
    val isNeedLabelShow = isLoading && !(elkOffer.isFill)
    val isNeedShowContent = !isLoading && !(elkOffer.isFill)
    val fill = elkOffer.isFill

    // Reruns reloadOnAuth whenever the filled flag, the state's elkData or the loading flag
    // changes. It passes the holder the current card and the live state.
    LaunchedEffect(fill, uiState.value.elkData, uiState.value.isLoading) {
        viewModel.reloadOnAuth(elkOffer, fill, uiState)
    }

    if (isNeedLabelShow) {
        ShowStateContent(
            model = elkOffer,
            modifier = modifier,
            placeholderColor = placeholderColor,
        )
    } else if (fill) {
        // Card clicks go to the holder's onCardClick. ShowStateRoute forwards them only to
        // primary, action and pinned cards.
        ShowStateRoute(
            model = elkOffer,
            content = content,
            modifier = modifier,
            placeholderColor = placeholderColor,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            accentColor = accentColor,
            onClick = { viewModel.onCardClick() }
        )
    } else if (isNeedShowContent) {
        // Карточка не загружается и не заполнена — ничего не рисуем
    }
}

/**
 * Draws the loading placeholder that matches the card type. Unknown types draw nothing.
 */
@Composable
fun ShowStateContent(
    model: InfoCardLong,
    modifier: Modifier = Modifier,
    placeholderColor: Color
) {
    // The state is recreated whenever model.type changes, so cardType always equals the current
    // type.
    val cardType = remember(model.type) { mutableStateOf(model.type) }.value

    // Заглушка на время загрузки, своя для каждого типа карточки
    when (cardType) {
        PrimaryCardType -> PrimaryCardPlaceholder(modifier, placeholderColor)
        StaticCardType -> StaticCardPlaceholder(modifier, placeholderColor)
        ActionCardType -> ActionCardPlaceholder(modifier, placeholderColor)
        // The pinned placeholder takes no colour, so placeholderColor has no effect for pinned
        // types.
        PinnedCardType, WidePinnedCardType -> PinnedCardPlaceholder(modifier)
        else -> Unit
    }
}

/**
 * Draws the filled card body for its type and passes it the colours and the content slot.
 */
@Composable
fun ShowStateRoute(
    model: InfoCardLong,
    content: (ELKOfferMedium, () -> Unit) -> Unit,
    modifier: Modifier = Modifier,
    placeholderColor: Color = Color.infoCardPlaceholder(),
    primaryColor: Color = Color.infoCardPrimary(),
    secondaryColor: Color = Color.infoCardSecondary(),
    accentColor: Color = Color.infoCardAccent(),
    onClick: () -> Unit
) {
    val cardType = remember(model.type) { mutableStateOf(model.type) }.value

    when (cardType) {
        PrimaryCardType -> PrimaryCardContent(
            model,
            content,
            modifier,
            primaryColor,
            secondaryColor,
            accentColor,
            placeholderColor = placeholderColor,
            onClick = onClick
        )
        // Static cards receive no onClick, so clicks on them never reach the holder.
        StaticCardType -> StaticCardContent(
            model,
            content,
            modifier,
            placeholderColor,
            primaryColor,
            secondaryColor,
            accentColor
        )
        ActionCardType -> ActionCardContent(
            model,
            content,
            modifier,
            placeholderColor,
            secondaryColor,
            accentColor,
            onClick = onClick
        )
        PinnedCardType, WidePinnedCardType -> {
            PinnedCardContent(
                model,
                content,
                modifier,
                primaryColor,
                secondaryColor,
                accentColor,
                onClick = onClick
            )
            // Only the pinned types get a divider, drawn after their content.
            CardDivider()
        }
        else -> Unit
    }
}
