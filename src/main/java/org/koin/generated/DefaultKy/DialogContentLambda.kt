package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

class DialogContentLambda(@JvmField val dialogFragment: ContentDialogFragment) :
    Lambda<Unit>(3), Function3<d0.z_2, q0.o_2?, Int, Unit> {
    override fun invoke(p0: d0.z_2, compose: q0.o_2?, p: Int) {
        val it = p0

        var changed = p

        // With no state bits for `it`, this sets 4 when f(it) is true and 2 otherwise.
        if ((changed and 0xe) == 0) {
            changed = changed or (if ((compose as q0.t_2).f(it)) 4 else 2)
        }

        // Skips the content when nothing has changed
        if ((changed and 0x5b) == 18 && (compose as q0.t_2).z()) {
            (compose as q0.t_2).Q()
        } else {
            val innerComposable = dialogFragment.dialogContent

            // With no content there is nothing to render, so the dialog is dismissed.
            if (innerComposable == null) {
                dialogFragment.dialog?.dismiss()
            } else {
                val requireWindow = dialogFragment.requireActivity()
                DialogContentRenderer.render(innerComposable, requireWindow, null, compose, 64, 4)
            }
        }
    }
}
