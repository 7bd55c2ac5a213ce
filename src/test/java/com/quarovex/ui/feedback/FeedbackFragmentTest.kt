package com.quarovex.ui.feedback

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import backend.BackendServer
import com.quarovex.find
import com.quarovex.gorzdrav.R
import com.quarovex.openFromPush
import com.quarovex.startBackend
import com.quarovex.stopBackend
import com.quarovex.tap
import com.quarovex.ui.splash.TestGzApplication
import com.quarovex.ui.stores.StoreChooseActivity
import com.quarovex.valueobject.Store
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.quarovex.views
import com.quarovex.waitFor
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class FeedbackFragmentTest {

    @After
    fun tearDown() {
        stopBackend()
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    @Test
    fun aFeedbackPushOpensTheFormWhoseStoreComesFromTheStoreMapAndTheBackendKeepsIt() {
        startBackend()
        // Spinners pick and report their selection as on a device (Robolectric's own reports a selection of an empty list).
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val activity = openFromPush("type" to "feedback")
        val root = activity.window.decorView

        // A guest fills the form in; the subjects, and the situations of the subject chosen, come from the backend.
        val subject = root.findViewById<Spinner>(R.id.choose_subject)!!
        waitFor(root) { (subject.adapter?.count ?: 0) > 1 }
        subject.setSelection(1)
        val situation = root.findViewById<Spinner>(R.id.choose_situtation)!!
        waitFor(root) { (situation.adapter?.count ?: 0) > 1 }
        situation.setSelection(1)
        waitFor(root) { "Rude staff" in it }
        root.findViewById<RatingBar>(R.id.feedback_rate_bar)!!.rating = 4f
        root.findViewById<TextView>(R.id.user_fio)!!.text = "Ivanov Ivan Ivanovich"
        root.findViewById<TextView>(R.id.email)!!.text = "client@example.com"
        root.findViewById<TextView>(R.id.phone_view)!!.text = "+7 (900) 000-00-01"

        // The store row opens the store map in its choosing mode; the store tapped there comes back to the form.
        root.findViewById<TextView>(R.id.store)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(StoreChooseActivity::class.java.name, started.intent.component!!.className)
        val chooser = Robolectric.buildActivity(StoreChooseActivity::class.java, started.intent).setup().get()
        val map = views(chooser.window.decorView).filterIsInstance<MapView>().single()
        val marker = waitFor { map.map.mapObjects.objects.filterIsInstance<PlacemarkMapObject>().firstOrNull { (it.userData as Store).name == "Pharmacy No. 2" } }
        marker.tap(marker.geometry)
        assertTrue(chooser.isFinishing)
        shadowOf(activity).receiveResult(started.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        waitFor(root) { "Pharmacy No. 2" in it }

        tap(root, "Отправить")
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()?.takeIf { it == "Спасибо за обращение!" } }
        val sent = BackendServer.feedbackForms().single()
        assertTrue(sent, sent.contains("\"subject_id\":1") && sent.contains("\"situation_id\":11") && sent.contains("\"store_id\":2"))
    }

    @Test
    fun thePhotoTheCameraSavedShowsInTheFormWhenTheCameraAnswersWithoutData() {
        startBackend()
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val activity = openFromPush("type" to "feedback")
        val fragment = waitFor { find<FeedbackFragment>(activity.supportFragmentManager) }

        // The camera writes the photo to the file it was handed (EXTRA_OUTPUT) and answers RESULT_OK with no data.
        File(activity.getExternalFilesDir(null), "feedback.jpg").writeBytes(byteArrayOf(1, 2, 3))
        fragment.onActivityResult(0, Activity.RESULT_OK, null)
        waitFor { fragment.requireView().findViewById<View>(R.id.del_photo)!!.takeIf { it.visibility == View.VISIBLE } }
    }
}
