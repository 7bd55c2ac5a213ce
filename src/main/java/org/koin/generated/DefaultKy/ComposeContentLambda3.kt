package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposeContentLambda3(
    private val host: ELKOfferMedium,
    private val composerState: Modifier,
    private val content: (Composer, Int) -> Unit,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * flags is not used. Bit 0 of changed is set before forwarding, so 2 becomes 3.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ComposeContentHelper.renderContent(
            host = host,
            composerState = composerState,
            content = content,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
