/*
 * Supplies, by kind, either the CatalogNavigator from the search fragment's Koin scope (kind 0) or
 * the fragment itself for any other kind; the opt-in covers Koin's internal API.
 */
@file:OptIn(KoinInternalApi::class)

package app.search

import app.catalog.nav.CatalogNavigator

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

import ru.zenvenix.ui.main.search.CatalogSearchFragment

class SearchServiceProvider(val fragment: CatalogSearchFragment, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.getKoinScope().get<CatalogNavigator>()
            else -> fragment
        }
    }
}
