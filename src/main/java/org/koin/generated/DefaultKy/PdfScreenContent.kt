/*
 * Composable wrapper that forwards its modifier and eight callbacks, in parameter order, to
 * PdfScreenHost.drawPdfScreen together with the current composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun PdfScreenContent(
	onFirst: () -> Unit,
	modifier: Modifier,
	onSecond: () -> Unit,
	onThird: () -> Unit,
	onForth: (Any?) -> Unit,
	onFifth: () -> Unit,
	onSixth: () -> Unit,
	onSeventh: () -> Unit,
	onEido: () -> Unit
) {
	PdfScreenHost.drawPdfScreen(
		onFirst, modifier, onSecond, onThird, onForth, onFifth, onSixth, onSeventh, onEido,
		currentComposer, 0, 0
	)
}
