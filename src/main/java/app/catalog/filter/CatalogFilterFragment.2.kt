package app.catalog.filter

import app.selnerex.DispatchFunction

/*
 * The rest of CatalogFilterFragment (this file is on out-of-build.txt): the fragment dependency that
 * app.selnerex.DispatchFunction kind 20 resolves. Everything else of the first commit's file stands in
 * CatalogFilterFragment.kt (the check-list sheet's result listener too, as a lambda: FragmentResultHandler kind 28 is
 * written nowhere).
 */
abstract class CatalogFilterFragment {
    val fragmentDependency by lazy(DispatchFunction(this, 20))
}
