package com.quarovex.ui.items_groups

import com.quarovex.openMainScreen
import com.quarovex.stopBackend
import com.quarovex.tap
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class ItemsGroupsFragmentTest {

    @After
    fun tearDown() = stopBackend()

    @Test
    fun theCatalogueCardOpensTheRootGroupsAndAGroupOpensItsSubgroups() {
        val activity = openMainScreen()
        val root = activity.window.decorView
        waitFor(root) { "Каталог" in it }
        tap(root, "Каталог")

        // The root groups of the backend's categories, in their order.
        val groups = waitFor(root) { "Medicines" in it }
        assertTrue(groups.toString(), groups.containsAll(listOf("Medicines", "Vitamins", "Hygiene")) && "Pain and fever" !in groups)

        tap(root, "Medicines")
        val subgroups = waitFor(root) { "Pain and fever" in it }
        assertTrue(subgroups.toString(), subgroups.containsAll(listOf("Cold and flu", "Allergy")) && "Vitamins" !in subgroups)
    }
}
