package com.quarovex

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.quarovex.gorzdrav.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

// What a first open of program B goes through, shared by its start command (GorzdravStart) and SplashActivityTest:
// the user refuses the permission the splash asked for, picks a city, and each screen hands over to the next.

/** Answers the last permission request of [activity] as a user who refuses it. */
fun refusePermission(activity: Activity) {
    val asked = shadowOf(activity).lastRequestedPermission
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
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
