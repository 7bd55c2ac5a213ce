package com.quarovex.clean.presentation.items_search_results

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.quarovex.databinding.ItemsSearchResultBinding

/**
 * Factory producing view binding bound to the fragment's view.
 */
internal class ViewBindingFactory : (Fragment) -> ViewBinding by { fragment ->
    ItemsSearchResultBinding.bind(fragment.requireView())
}
