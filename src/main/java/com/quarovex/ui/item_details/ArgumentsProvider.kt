/*
 * Returns the fragment's argument Bundle on each call, and throws IllegalStateException if no
 * arguments were set.
 */
package com.quarovex.ui.item_details

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
  override fun invoke() = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
