package com.quarovex.ui.items.filters

import android.app.Activity
import android.content.Intent
import com.quarovex.tap
import com.quarovex.ui.items.filters.faset.FacetActivity
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.valueobject.Filter
import com.quarovex.valueobject.FilterFacet
import com.quarovex.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class FilterActivityTest {

    private val facet = FilterFacet("manufacturer", "Производитель", false,
        listOf(Filter("Nizhpharm", "Nizhpharm", 2, false), Filter("Ozone", "Ozone", 1, false)))

    @Test
    fun aFacetOpensItsValuesAndTheCheckedOneComesBackToTheFilterScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FilterActivity::class.java)
            .putExtra("arg_filter", arrayOf(facet))
        val filter = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        val root = filter.window.decorView
        waitFor(root) { "Производитель" in it }
        tap(root, "Производитель")

        val facetIntent = shadowOf(filter).nextStartedActivityForResult.intent
        val facetScreen = Robolectric.buildActivity(FacetActivity::class.java, facetIntent).setup().get()
        waitFor(facetScreen.window.decorView) { "Ozone" in it }
        tap(facetScreen.window.decorView, "Ozone")
        tap(facetScreen.window.decorView, "Применить")
        assertEquals(Activity.RESULT_OK, shadowOf(facetScreen).resultCode)
        shadowOf(filter).receiveResult(facetIntent, Activity.RESULT_OK, shadowOf(facetScreen).resultIntent)

        waitFor(root) { "Ozone" in it }
        tap(root, "Применить")
        @Suppress("DEPRECATION")
        val facets = shadowOf(filter).resultIntent.getParcelableArrayExtra("arg_filter")!!.map { it as FilterFacet }
        assertEquals(listOf("Ozone"), facets.single().data!!.filter { it.checked }.map { it.key })
    }
}
