/*
 * Supplies the content of a dialog column. Unless Compose allows it to skip, it reads the
 * fragment's dialogContent. When that is null, it dismisses the fragment's dialog if one exists.
 * Otherwise it renders the content with DialogContentRenderer, passing the hosting activity.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

class DialogContentLambda(@JvmField val dialogFragment: ContentDialogFragment) :
    Lambda<Unit>(3), Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(p0: ColumnScope, compose: Composer?, p: Int) {
        val it = p0
        requireNotNull(compose)

        var changed = p

        // When bits 0xe carry no state for the scope, the composer is asked: 4 means changed, 2
        // means unchanged. For example, p = 16 with an unchanged scope gives 18, which matches the
        // skip test below.
        if ((changed and 0xe) == 0) {
            changed = changed or (if (compose.changed(it)) 4 else 2)
        }

        // Skips the content when nothing has changed
        if ((changed and 0x5b) == 18 && compose.skipping) {
            compose.skipToGroupEnd()
        } else {
            val innerComposable = dialogFragment.dialogContent

            if (innerComposable == null) {
                dialogFragment.dialog?.dismiss()
            } else {
                val requireWindow = dialogFragment.requireActivity()
                DialogContentRenderer.render(innerComposable, requireWindow, null, compose, 64, 4)
            }
        }
    }
}
