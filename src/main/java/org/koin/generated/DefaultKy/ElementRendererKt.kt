/*
 * Draws an ELKCustomElement through an ElementViewModel: renderElement fetches the view model,
 * hands it the element and reads its uiState. It then picks either the element's shimmer or its
 * converted content, and passes colours built from the state's property along. renderContent and
 * renderShimmer wrap the element's own drawing lambdas in a Box.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import logging.Logger
import sid.sdk.ui.models.SIDPartnerColors
import sid.sdk.ui.models.root.ELKCustomElement

@Composable
public fun renderElement(
  element: ELKCustomElement,
  modifier: Modifier = Modifier,
  onClick: Function2<Composer, Int, Unit>? = null,
) {
  // The hash code string keys the view model, so elements with equal hash codes share one
  // ElementViewModel in the same store owner.
  val elementId = element.hashCode().toString()
  val viewModelStoreOwner =
    LocalViewModelStoreOwner.current ?: run {
      Logger.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
      // Without a store owner the element is logged and nothing is drawn.
      return
    }
  val viewModel = viewModel<ElementViewModel>(viewModelStoreOwner, elementId)
  val elementState = collectState(viewModel.uiState, elementId)
  // Keyed on the view model instance, so publish runs once per view model rather than on every
  // recomposition.
  LaunchedEffect(viewModel) {
    viewModel.publish(element)
  }
  // The state may carry a newer version of the element; fall back to the given one.
  val finalElement = elementState.value.elkData as? ELKCustomElement ?: element
  val isFill = finalElement.isFill
  // send re-runs whenever the fill flag, the state's element or the loading flag changes.
  LaunchedEffect(isFill, elementState.value.elkData, elementState.value.isLoading) {
    viewModel.send(isFill, finalElement, elementState.value)
  }
  val onClickState = remember(finalElement) {
    mutableStateOf<() -> Any?>({ onClick })
  }
  val darkColor = elementState.value.property.darkColor()
  val lightColor = elementState.value.property.lightColor()
  val contentColor = elementState.value.property.contentColor()
  val warningColor = elementState.value.property.warningColor()
  val backgroundColor = elementState.value.property.backgroundColor()
  // Colours are rebuilt only when one of the five values changes.
  val colorsState = remember(lightColor, contentColor, darkColor, warningColor, backgroundColor) {
    val colors = SIDPartnerColors(darkColor, lightColor, contentColor, warningColor, backgroundColor)
    mutableStateOf<() -> Any?>({ colors })
  }
  when {
    elementState.value.isLoading && !finalElement.isFill -> {
      renderShimmer(element = finalElement, modifier = modifier)
    }
    isFill -> {
      val input = remember(finalElement) { { finalElement } }
      renderContent(finalElement, input, colorsState.value, modifier, onClickState.value)
    }
  }
}

@Composable
public fun renderContent(
  element: ELKCustomElement,
  input: () -> Any?,
  colors: () -> Any?,
  modifier: Modifier = Modifier,
  action: () -> Any?,
) {
  val data by
    remember(input) {
      // The converter runs again only when the input lambda's identity changes, which
      // renderElement ties to finalElement.
      mutableStateOf(element.converter(input.invoke()))
    }
  Box {
    element.content(
      this,
      data,
      colors.invoke(),
      modifier,
      action,
    )
  }
}

@Composable
public fun renderShimmer(
  element: ELKCustomElement,
  modifier: Modifier = Modifier,
) {
  // The shimmer gets the Box scope so it can use Box-only modifiers.
  Box {
    element.shimmer.invoke(
      this@Box,
      modifier,
    )
  }
}
