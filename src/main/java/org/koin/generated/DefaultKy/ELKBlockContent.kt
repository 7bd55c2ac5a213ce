package org.koin.generated.DefaultKy

import sid.sdk.elk.presentation.container.ELKContainer
import sid.sdk.ui.screens.view.elk.fragment.ELKBlockFragment

internal class ELKBlockContent(
    private val fragment: ELKBlockFragment
): Function2<Any, Any, Unit> {

    override fun invoke(composer: Any, flags: Any) {
        val composerApi = composer as q0.o_2
        val composerImpl = composerApi as q0.t_2
        // When flags masked by 0xb equal 2 and z() is true, the body is skipped through Q().
        if (((flags as Number).toInt() and 0xb) == 0x2 && composerImpl.z()) {
            composerImpl.Q()
        } else {
            val fragment = fragment
            val fragmentChanged = composerImpl.f(fragment)
            var onBack = composerImpl.K()
            // onBack is rebuilt only when the fragment changed or the slot holds q0.n_2.a.
            // Otherwise ELKContainer receives the stored instance.
            if (fragmentChanged || onBack == q0.n_2.a) {
                onBack = ActivityProvider(fragment)
                composerImpl.f0(onBack)
            }
            @Suppress("UNCHECKED_CAST")
            ELKContainer(c1.m_2.a, onBack as () -> Unit, null, composerImpl, 6, 4)
        }
    }
}
