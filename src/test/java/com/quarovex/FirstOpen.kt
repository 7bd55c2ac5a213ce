package com.quarovex

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import backend.BackendServer
import com.quarovex.gorzdrav.R
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.ui.splash.SplashActivity
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.valueobject.City
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

// What a first open of program B goes through, shared by its start command (GorzdravStart) and SplashActivityTest:
// the user refuses the permission the splash asked for, picks a city, and each screen hands over to the next. And the
// backend stand-in that program B's tests open it over.

/** Starts the backend stand-in on a free loopback port and points program B's API (app.gz.baseUrl) at it; returns the port. */
fun startBackend(): Int = BackendServer.start(0).also { System.setProperty("app.gz.baseUrl", "http://127.0.0.1:$it/") }

/** Stops the backend stand-in and unsets app.gz.baseUrl (each test class's tearDown). */
fun stopBackend() {
    BackendServer.stop()
    System.clearProperty("app.gz.baseUrl")
}

/** Program B's main screen (NavigationActivity) opened over the backend stand-in. */
fun openMainScreen(): NavigationActivity {
    startBackend()
    return Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
}

/**
 * Program B's main screen (NavigationActivity) under a theme without an action bar, as the screen brings its own
 * toolbar: the host that program B's fragment tests add their screen to.
 */
fun mainScreenWithoutActionBar(): NavigationActivity {
    val controller = Robolectric.buildActivity(NavigationActivity::class.java)
    controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    return controller.setup().get()
}

/** Answers the last permission request of [activity] as a user who refuses it. */
fun refusePermission(activity: Activity) = answerPermission(activity, PackageManager.PERMISSION_DENIED)

/** Answers each permission of the last request of [activity] with [result] (PackageManager.PERMISSION_GRANTED or _DENIED). */
fun answerPermission(activity: Activity, result: Int) {
    val asked = shadowOf(activity).lastRequestedPermission
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        IntArray(asked.requestedPermissions.size) { result })
    shadowOf(Looper.getMainLooper()).idle()
}

/** The intent [from] started, which must open [type]; [from] has finished. */
fun startedNext(from: Activity, type: Class<out Activity>): Intent = waitFor { shadowOf(from).nextStartedActivity }.also {
    assertEquals(type.name, it.component!!.className)
    assertTrue(from.isFinishing)
}

/** On the city choice screen [activity], taps the first city once the list shows, then "Подтвердить"; returns the city. */
fun chooseFirstCity(activity: Activity): String {
    val root = activity.window.decorView
    val city = waitFor(root) { it.size > 1 }.first()
    tap(root, city)
    tap(root, activity.getString(R.string.button_confirm))
    shadowOf(Looper.getMainLooper()).idle()
    return city
}

/** Program B opened from a push carrying [extras] ("type", "id"): a city is stored, so the splash hands the push on to the main screen. */
fun openFromPush(vararg extras: Pair<String, String>): NavigationActivity {
    val app = RuntimeEnvironment.getApplication() as TestGzApplication
    app.component.cityRepository.saveCity(City(1, "msk", "Moscow", 1, 3, 55.75, 37.62, true, 1))
    val push = Intent(app, SplashActivity::class.java).putExtra("open_from_notification", true)
    extras.forEach { (key, value) -> push.putExtra(key, value) }
    val splash = Robolectric.buildActivity(SplashActivity::class.java, push).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return Robolectric.buildActivity(NavigationActivity::class.java, startedNext(splash, NavigationActivity::class.java)).setup().get()
}
