package app.catalog.filter

import app.results.FragmentResultHandler
import app.selnerex.DispatchFunction

/*
 * The rest of CatalogFilterFragment (this file is on out-of-build.txt): the fragment dependency that
 * app.selnerex.DispatchFunction kind 20 resolves, and the listener of the check-list sheet's result
 * (FragmentResultHandler kind 28, written nowhere; the check-list sheet FilterCheckListBottomSheetFragment is out).
 * Everything else of the first commit's file stands in CatalogFilterFragment.kt.
 */
abstract class CatalogFilterFragment {
    val fragmentDependency by lazy(DispatchFunction(this, 20))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the listener goes away with the view. The sender must set
        // its result on this same parent manager under the same key.
        parentFragmentManager.setFragmentResultListener(
            "FilterCheckListResult",
            viewLifecycleOwner,
            FragmentResultHandler(this, 28),
        )
    }
}
