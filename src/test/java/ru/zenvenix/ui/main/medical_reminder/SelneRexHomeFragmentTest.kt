package ru.zenvenix.ui.main.medical_reminder

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import app.di.appStorageModule
import app.di.coroutineScopesModule
import app.main.mainModule
import app.navigation.NavigationViewModel
import app.selnerex.di.selneRexModule
import banners.idleBonusStateFlowSource
import cloud.galvenor.mobile_sdk.Galvenor
import mainnavigation.MainNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ru.zenvenix.R
import ru.zenvenix.ui.auth.clearGalvenorPending

@RunWith(RobolectricTestRunner::class)
class SelneRexHomeFragmentTest {
    /** Stands for the fragment navigator, so the main graph can be walked without its screens. */
    @Navigator.Name("fragment")
    private class PlainNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /** The same for the graph's bottom sheets. */
    @Navigator.Name("dialog")
    private class PlainDialogNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @After
    fun tearDown() {
        stopKoin()
        clearGalvenorPending()
    }

    @Test
    fun profileOpensTheReminderGraphAtItsEntryWithTheReminderArguments() {
        val controller = NavController(RuntimeEnvironment.getApplication())
        controller.navigatorProvider.addNavigator(PlainNavigator())
        controller.navigatorProvider.addNavigator(PlainDialogNavigator())
        controller.setGraph(R.xml.main_navigation)
        controller.navigate(R.id.nav_profile)

        MainNavigator(idleBonusStateFlowSource(RuntimeEnvironment.getApplication()), NavigationViewModel(), controller).openReminder(7L, null)

        assertEquals(R.id.nav_medical_reminder_entry_screen, controller.currentDestination!!.id)
        val args = controller.currentBackStackEntry!!.arguments!!
        assertEquals(7L, args.getLong("reminderId"))
        assertEquals(-1L, args.getLong("timeSlot"))
    }

    @Test
    fun homeScreenShowsItsTitleAndTakesItsRouterFromKoin() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        startKoin {
            androidContext(activity.application)
            // Analytics sends on an unconfined main scope, as in EventDispatcherTest: EcommerceSender keeps
            // the first scope it is handed for every later test.
            modules(coroutineScopesModule, appStorageModule, mainModule, selneRexModule, module {
                single(named("MainScope")) { CoroutineScope(Dispatchers.Unconfined) }
                // The router's shared source, in place of selneRexModule's, whose banners parts are not started here.
                single { idleBonusStateFlowSource(activity.application) }
            })
        }
        val host = NavHostFragment.create(R.xml.medical_reminder_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val home = awaitHome(host)
        assertEquals(activity.getString(R.string.medical_reminder_home_screen_title),
            home.requireView().findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // The create button goes through the router that selneRexModule builds over this NavController.
        home.requireView().findViewById<TextView>(R.id.btn_create)!!.performClick()
        assertSame(host.navController, home.lazyHolder.value.navController)
    }
}
