package ru.zenvenix.ui.main.store_selection.main

// The rest of StoreSelectionFragment (this file is on out-of-build.txt): its map tab. StoreSelectionMapFragment is out
// (its view model app.map.StoreSelectionViewModel needs app.paging.CaseFlow, which exists nowhere), so the screen runs
// with the list tab only; these first-commit lines go back into StoreSelectionFragment when the map tab comes in
// (mapFragment: StoreSelectionMapFragment?, the tag branch in handleState, the map part of findFragments).

import android.os.Bundle
import app.map.StoreSelectionMapFragment

class StoreSelectionFragment {

    private var mapFragment: StoreSelectionMapFragment? = null

    override fun handleState(state: State) {
        childFragmentManager.commit {
            if (!firstNotNull.isAdded) {
                val tag = when (firstNotNull) {
                    is StoreSelectionMapFragment -> TAG_MAP_FRAGMENT
                    is StoreSelectionListFragment -> TAG_LIST_FRAGMENT
                    else -> firstNotNull.javaClass.name
                }
            }
        }
    }

    private fun findFragments() {
        val fragment = childFragmentManager.findFragmentByTag(TAG_MAP_FRAGMENT)
        mapFragment = if (fragment is StoreSelectionMapFragment) fragment else null
        if (mapFragment == null) {
            val meta = navArgs.params.meta
            mapFragment = StoreSelectionMapFragment().apply {
                arguments = Bundle().apply { putParcelable("storeSelectionMeta", meta) }
            }
        }
    }
}
