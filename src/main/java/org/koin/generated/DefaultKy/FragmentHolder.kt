/*
 * Supplies the same captured fragment every time it is invoked.
 */
package org.koin.generated.DefaultKy

import androidx.fragment.app.Fragment

internal class FragmentHolder(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
