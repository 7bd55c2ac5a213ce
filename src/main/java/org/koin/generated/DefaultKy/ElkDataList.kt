/*
 * Draws each ELK data item in a column by dispatching on its runtime type to a matching renderer,
 * and adds fixed-height spacers after some items unless they are last. Items whose type matches no
 * branch draw nothing. The colour values reach only the gallery and long info card renderers, and
 * the context is used only to build the URL action for text info.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

@Composable
fun ColumnScope.ElkDataList(
	dataList: List<ELKData>,
	onClick: (String, String?) -> Unit,
	contentAll: Long,
	contentAllPast: Long,
	primaryColor: Long,
	controlColor: Long,
	secondaryColor: Long,
	context: Context
) {
	// The state is rebuilt whenever the dataList key changes, so rememberLast tracks the current
	// argument.
	val rememberLast by remember(dataList) { mutableStateOf(dataList) }

	rememberLast.forEachIndexed { index, elkData ->
		when (elkData) {
			is ELKCustomElement -> CustomElementRender.renderElement(elkData, modifier = Modifier, onClick = onClick)
			is ELKInfoCard -> {
				Render.renderElement(
					element = elkData, modifier = Modifier.height(IntrinsicSize.Min), onClick = onClick
				)
				// This compares by index, so only the final element
				// skips the spacer.
				if (rememberLast.lastIndex != index) {
					Spacer(modifier = Modifier.height(Dimens.infoCardSpacing))
				}
			}

			is ELKTextInfo -> {
				HtmlRender.renderHtml(
					elkTextInfo = elkData, modifier = Modifier.fillMaxWidth(), openUrlAction = OpenUrlAction(context),
				)
				if (rememberLast.lastIndex != index)
					Spacer(modifier = Modifier.height(Dimens.textInfoSpacing))
			}

			is ELKSpacer -> {
				// For example, at index 2 this is item 1, and a spacer there sets prevIsSpacer;
				// index 0 has no previous item.
				val prevValue = if (index - 1 >= 0) rememberLast[index - 1] else null
				RenderScreen(
					element = elkData,
					isFirst = index == 0, isLast = rememberLast.lastIndex == index,
					prevIsSpacer = prevValue is ELKSpacer
				)
			}

			is GalleryElementData -> {
				ViewModelScreen.JustRender(
					element = elkData, secondaryColor = secondaryColor, onClick = onClick
				)
			}

			is InfoCardLong -> {
				FirstShowRoute(
					firstScreen = elkData, onClick = onClick,
					contentAll = contentAll, contentAllPast = contentAllPast,
					primaryColor = primaryColor, controlColor = controlColor,
				)
				// A spacer follows a long info card only when the card is not last and its type is
				// custom.
				if (rememberLast.lastIndex != index && TypeResolver.isCustomType(elkData.type))
					Spacer(modifier = Modifier.height(Dimens.infoCardLongSpacing))
			}
		}
	}
}
