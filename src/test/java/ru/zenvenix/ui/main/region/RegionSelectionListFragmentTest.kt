package ru.zenvenix.ui.main.region

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.appStorageModule
import app.di.cartModule
import app.di.checkoutModule
import app.di.coroutineScopesModule
import app.di.storesModule
import app.main.mainModule
import app.session.UserSessionRepository
import app.state4.UiUtils
import backend.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.startKoinOverBackend
import com.quarovex.waitForRows
import ru.zenvenix.gorzdrav.MainHost

/**
 * The region dialog over the loopback backend: it lists the backend's regions, and a tap on one
 * stores it as the user's region and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class RegionSelectionListFragmentTest {
    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    @Test
    fun listsTheBackendRegionsAndStoresTheChosenOne() {
        startKoinOverBackend(coroutineScopesModule, appStorageModule, mainModule, cartModule, storesModule, checkoutModule)
        val activity = Robolectric.buildActivity(MainHost::class.java).setup().get()
        val dialog = RegionSelectionListFragment()
        dialog.showNow(activity.supportFragmentManager, null)
        ShadowLooper.idleMainLooper()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.regions_list)!!

        waitForRows(list, 2)
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_medicine)!!.text.toString() }
        assertEquals(listOf("Moscow", "Saint Petersburg"), names)

        // The tap guard is shared process-wide; an earlier test's pending reset never ran.
        UiUtils.enabled = true
        list.getChildAt(1).performClick()
        val stored = {
            runBlocking { GlobalContext.get().get<UserSessionRepository>().currentRegion.first()?.id }
        }
        val until = System.currentTimeMillis() + 10_000
        while ((stored() != "spb" || dialog.isAdded) && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("spb", stored())
        assertFalse(dialog.isAdded)
    }
}
