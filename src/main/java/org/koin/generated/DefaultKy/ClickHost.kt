/*
 * Renders a phone block as a row once its data is loaded. ELKBlockHost gets a DataSourceHolder
 * keyed by the block's hash code, asks it to load the block, and reads the page state stored under
 * the same key. A shimmer shows while an unfilled block loads. The filled block goes to item,
 * which draws an optional icon, the text and, when clickable, an arrow, and passes taps to
 * onClick.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import logging.Logger
import sid.sdk.auth.R

@Composable fun ELKBlockHost (

    block: ELKPhoneBlock,
    modifier: Modifier= Modifier,
    textColor: Color= Color.defaultTextColor(),
    onClick: (ELKPhoneBlock, Click) -> Unit

) {

    // Blocks with equal hash codes share one view model and one state entry, since both are looked
    // up by this string.
    val key= block.hashCode().toString()

    // With no owner in the composition the error is logged and the composable returns, so nothing
    // is drawn and no load starts.
    val viewModelStoreOwner= LocalViewModelStoreOwner.current ?: run {

        Logger.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        return
    }

    // one view model per block, keyed by the block's hash
    val viewModel: DataSourceHolder= remember(key, null) {

        ViewModelUtils.getViewModel(DataSourceHolder::class, viewModelStoreOwner.viewModelStore, key)
    } as DataSourceHolder

    val state= PageStateStore.rememberState(/* context= */viewModel.blockStates, /* key= */block.hashCode().toString())

    // Keyed only by the view model, so the original block is sent once per view model instance,
    // not on every recomposition.
    LaunchedEffect(viewModel, ) {
        viewModel.onEvent(data= block)
    }

    val elkData= state.value.elkData

    // Falls back to the passed block until the state holds an ELKPhoneBlock.
    val dataSource= elkData as? ELKPhoneBlock ?: block

    val isLoading= state.value.isLoading

    val showShimmer= isLoading && !dataSource.isFill

    val fill= dataSource.isFill

    // Reruns whenever fill, the loaded data or the loading flag changes, and asks again for data
    // while the block is still unfilled.
    LaunchedEffect(fill, state.value.elkData, state.value.isLoading) {

        if (!fill) {
            viewModel.onEvent(data= dataSource)
        }
    }

    // When the block is neither loading nor filled, neither branch runs and the host draws
    // nothing.
    if (showShimmer) {
        ShimmerPlaceholderContent()
    }
    else if (fill) {
        item(
            block= dataSource,
            modifier= modifier,
            textColor= textColor,
            onClick= onClick
        )
    }
}

@Composable fun item (

    block: ELKPhoneBlock,
    modifier: Modifier= Modifier,
    textColor: Color= Color.defaultTextColor(),
    onClick: (ELKPhoneBlock, Click) -> Unit

) {

    val itemValue= block.value

    val clickContent= block.click

    val icon= block.icon

    // The row is made clickable only when the block has a Click; otherwise the modifier is left
    // unchanged.
    val rowModifier= modifier.fillMaxWidth().composed {

        if (clickContent != null) clickable { onClick(block, clickContent) } else this
    }

    Row(modifier= rowModifier, verticalAlignment= Alignment.CenterVertically) {

        if (icon != null) {

            // the gap after the icon is shown only once the image has loaded
            var shouldShowIcon by remember { mutableStateOf(false) }

            DisplayAsyncImage(
                model= icon,
                contentDescription= "",
                modifier = Modifier .width(Dimens.iconWidth) .height(Dimens.iconHeight),
                onSuccess= { shouldShowIcon = true },
                onError={ shouldShowIcon = false }
            )

            if (shouldShowIcon) {

                Spacer(modifier= Modifier .width(Dimens.iconSpacing))
            }
        }

        // Text on an unclickable row uses the plain colour; the given textColor marks clickable
        // rows and also tints the arrow.
        TextDisabled(
            text= itemValue?: "",
            color= if(clickContent == null) Color.plainTextColor() else textColor
        )

        if (clickContent != null) {

            Spacer(modifier = Modifier .width(Dimens.arrowSpacing))

            Image(
                painter= painterResource(R.drawable.ic_sid_arrow_mini_right),
                contentDescription= "",
                colorFilter= ColorFilter.tint(textColor)
            )
        }
    }
}
