package org.koin.generated.DefaultKy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.runtime.RecomposeFlags.updateChangedFlags
import sid.sdk.auth.R

// The PDF screen's (PdfScreenHost) remembered actions, its status overlay and its restart lambda,
// which no file holds.

/** Retry on the connection-lost screen: the document shows again and onRetry runs. */
class ErrorDismissAction(
    private val onRetry: () -> Unit,
    private val connected: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        connected.value = true
        onRetry()
    }
}

/** Retry on the status overlay: the screen counts as connected again. */
class ErrorRetryAction(private val connected: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        connected.value = true
    }
}

/** A status message over the document, with retry and close. */
@Composable
fun StatusOverlay(
    text: String,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(12.dp),
    onRetry: () -> Unit,
    onClose: () -> Unit,
) {
    Box(modifier = modifier.padding(16.dp), contentAlignment = Alignment.BottomCenter) {
        Row(
            modifier = Modifier.background(Color(0xE6333333), shape).padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = text, color = Color.White, modifier = Modifier.weight(1f, fill = false))
            TextButton(onClick = onRetry) { Text(stringResource(R.string.sid_elk_error_button)) }
            TextButton(onClick = onClose) { Text(stringResource(R.string.sid_browser_header_close_button_text)) }
        }
    }
}

/** Re-runs PdfScreenHost.drawPdfScreen with the captured arguments. */
class PdfScreenRecompose(
    private val onDownload: () -> Unit,
    private val modifier: Modifier,
    private val onShare: () -> Unit,
    private val onBack: () -> Unit,
    private val onEvent: (Any?) -> Unit,
    private val onConnectionLost: () -> Unit,
    private val onRetry: () -> Unit,
    private val onLoaded: () -> Unit,
    private val onFailed: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        PdfScreenHost.drawPdfScreen(
            onDownload, modifier, onShare, onBack, onEvent, onConnectionLost, onRetry, onLoaded, onFailed,
            composer, updateChangedFlags(changed or 1), defaults,
        )
    }
}
