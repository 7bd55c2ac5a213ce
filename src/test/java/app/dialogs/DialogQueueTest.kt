package app.dialogs

import androidx.fragment.app.FragmentActivity
import app.rating.UpdateAppDialogFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.zenvenix.R

@RunWith(RobolectricTestRunner::class)
class DialogQueueTest {
    @Test
    fun showsAQueuedForcedUpdateDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val queue = DialogQueue(activity.supportFragmentManager, activity)

        queue.enqueue(UpdateAppDialog(true))
        ShadowLooper.idleMainLooper()

        val dialog = activity.supportFragmentManager.fragments.single() as UpdateAppDialogFragment
        assertTrue(dialog.isShowing())
        assertTrue(queue.dialogShowing)
        // A forced update hides the "next time" button and cannot be cancelled.
        assertFalse(dialog.requireView().findViewById<android.view.View>(R.id.btn_next_time)!!.isShown)
    }
}
