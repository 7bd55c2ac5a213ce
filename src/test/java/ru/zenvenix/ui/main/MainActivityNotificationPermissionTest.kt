package ru.zenvenix.ui.main

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenvenix.gorzdrav.AppStartedTest

/**
 * MainActivity's start asks for the notification permission (API 33+); granting it reports the notification status
 * to Galvenor (ActivityResultHandler 2), which keeps the status it last sent.
 */
class MainActivityNotificationPermissionTest : AppStartedTest() {

    @Test
    fun grantedPermissionReportsTheStatusToGalvenor() {
        // Galvenor last sent "off", as on a device that had not granted the permission yet.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("galvenor_preferences", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("notifications_enabled", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission!!
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(prefs.getBoolean("notifications_enabled", false))
    }
}
