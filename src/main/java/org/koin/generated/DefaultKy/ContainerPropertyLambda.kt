package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ContainerPropertyLambda(
    val name: String,
    val modifier: Modifier,
    val timeout: Long,
    val flags: Int,
    val retries: Int
) : (Composer, Int) -> Unit {
    /**
     * Ignores changed and always sets bit 1 on flags before forwarding to TextFooter.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        TextFooter(name,
            modifier,
            timeout,
            composer,
            updateChangedFlags(flags or 1),
            retries)
    }

}
