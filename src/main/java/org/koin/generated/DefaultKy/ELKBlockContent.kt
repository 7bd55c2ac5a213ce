/*
 * Composable content for an ELK block fragment: renders ELKContainer with a back callback built
 * from the fragment and kept in the composer's slot.
 */
package org.koin.generated.DefaultKy

import sid.sdk.elk.presentation.container.ELKContainer
import sid.sdk.ui.screens.view.elk.fragment.ELKBlockFragment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ELKBlockContent(
    private val fragment: ELKBlockFragment
): Function2<Any, Any, Unit> {

    override fun invoke(composer: Any, flags: Any) {
        val composerApi = composer as Composer
        val composerImpl = composerApi
        // When the masked flags equal 2 and the composer can skip, the whole group is skipped and
        // the previous output stays.
        if (((flags as Number).toInt() and 0xb) == 0x2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val fragment = fragment
            val fragmentChanged = composerImpl.changed(fragment)
            var onBack = composerImpl.rememberedValue()
            // onBack is rebuilt only when the fragment changed or the slot holds Composer.Empty.
            // Otherwise ELKContainer receives the stored instance.
            if (fragmentChanged || onBack == Composer.Empty) {
                onBack = ActivityProvider(fragment)
                composerImpl.updateRememberedValue(onBack)
            }
            @Suppress("UNCHECKED_CAST")
            ELKContainer(Modifier, onBack as () -> Unit, null, composerImpl, 6, 4)
        }
    }
}
