/*
 * Binds FragmentItemDetailsBinding to the fragment's current view, and requireView throws if that
 * view does not exist yet or has already been destroyed.
 */
package com.quarovex.ui.item_details

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.quarovex.databinding.FragmentItemDetailsBinding

internal object BindingFactory : (Fragment) -> ViewBinding {
  override fun invoke(fragment: Fragment): ViewBinding = FragmentItemDetailsBinding.bind(fragment.requireView())
}
