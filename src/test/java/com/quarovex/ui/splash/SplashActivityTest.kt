package com.quarovex.ui.splash

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import com.quarovex.startBackend
import com.quarovex.stopBackend
import org.robolectric.RuntimeEnvironment
import com.quarovex.answerPermission
import com.quarovex.chooseFirstCity
import com.quarovex.gorzdrav.R
import com.quarovex.refusePermission
import com.quarovex.startedNext
import com.quarovex.waitFor
import com.quarovex.ui.splash.city_choose.ChooseCityActivity
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.valueobject.City
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mm.AppComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import viewmodel.CityViewModel

/** Program B's application as far as the splash screen needs it: its object graph and injectors. */
class TestGzApplication : Application(), HasAndroidInjector {
    val component by lazy { AppComponent(this) }
    override fun androidInjector(): AndroidInjector<Any> = component.androidInjector()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class SplashActivityTest {

    private val app get() = RuntimeEnvironment.getApplication() as TestGzApplication

    @After
    fun tearDown() = stopBackend()

    @Test
    fun firstOpenGreetsAndAsksForLocation() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val greeting = activity.findViewById<TextView>(R.id.greeting)!!.text.toString()
        assertTrue(greeting, listOf("Доброй ночи", "Доброе утро", "Добрый день", "Добрый вечер").any { greeting == it })
        assertEquals(app.getString(R.string.welcome_text), activity.findViewById<TextView>(R.id.welcome)!!.text.toString())
        // No stored city: the nearest one is guessed, which needs the location permission first.
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    @Test
    fun storedCityOpensNavigationAndCitiesComeMarked() {
        startBackend()
        val saved = City(2, "spb", "Saint Petersburg", 2, 3, 59.9, 30.3, true, 1)
        app.component.cityRepository.saveCity(saved)

        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NavigationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)

        // Cities from the backend, the stored one marked current (the nearest-city offer skips it).
        val model = CityViewModel(app.component.cityRepository, app.component.clientRepository)
        model.onPermissionGranted()
        var cities = runBlocking { model.citiesFlow().first() }
        val deadline = System.currentTimeMillis() + 10_000
        while (cities.isLoading && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            cities = runBlocking { model.citiesFlow().first() }
        }
        assertTrue(cities.error.toString(), cities.isSuccess)
        assertEquals(listOf("Moscow" to false, "Saint Petersburg" to true), cities.data!!.map { it.name to it.isCurrent })
    }

    @Test
    fun refusedLocationLeadsThroughCityChoiceToHome() {
        startBackend()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        refusePermission(splash)

        val choice = Robolectric.buildActivity(ChooseCityActivity::class.java, startedNext(splash, ChooseCityActivity::class.java)).setup().get()
        val city = chooseFirstCity(choice)
        startedNext(choice, NavigationActivity::class.java)
        assertEquals(city, app.component.cityRepository.currentCity()!!.name)
    }

    @Test
    fun failedCitiesRequestLeadsToCityChoice() {
        // The backend is gone (no network): the cities request fails once location is allowed.
        startBackend()
        BackendServer.stop()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        answerPermission(splash, PackageManager.PERMISSION_GRANTED)

        waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        startedNext(splash, ChooseCityActivity::class.java)
    }
}
