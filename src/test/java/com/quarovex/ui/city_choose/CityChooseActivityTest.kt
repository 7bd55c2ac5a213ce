package com.quarovex.ui.city_choose

import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.gorzdrav.R
import com.quarovex.startBackend
import com.quarovex.stopBackend
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.ui.splash.TestGzApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestGzApplication::class)
class CityChooseActivityTest {

    @After
    fun tearDown() = stopBackend()

    @Test
    fun confirmedCityIsSavedAndOpensHome() {
        startBackend()
        val intent = Intent(RuntimeEnvironment.getApplication(), CityChooseActivity::class.java)
            .putExtra("ARG_OPEN_HOME", true)
        val activity = Robolectric.buildActivity(CityChooseActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!

        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount != 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<Button>(R.id.confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val app = RuntimeEnvironment.getApplication() as TestGzApplication
        assertEquals("Saint Petersburg", app.component.cityRepository.currentCity()!!.name)
        assertEquals(NavigationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
