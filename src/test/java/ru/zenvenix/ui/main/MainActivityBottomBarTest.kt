package ru.zenvenix.ui.main

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.shape.MaterialShapeDrawable
import com.quarovex.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.zenvenix.R
import ru.zenvenix.gorzdrav.AppBackend
import ru.zenvenix.gorzdrav.AppStartedTest

/** MainActivity's bottom bar: each of the five tabs shows its icon and a readable label; the checked tab's icon stands out. */
class MainActivityBottomBarTest : AppStartedTest() {

    @Test
    fun everyTabShowsItsIconAndLabelAndTheCheckedOneStandsOut() {
        AppBackend.listenAtAppsUrl()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = activity.findViewById<BottomNavigationView>(R.id.nav_view)!!
        val barColor = (bar.background as MaterialShapeDrawable).fillColor!!.defaultColor
        val iconColors = (0 until bar.menu.size()).map { i ->
            val item = bar.findViewById<android.view.View>(bar.menu.getItem(i).itemId)!!
            val label = views(item).filterIsInstance<TextView>().single { it.isShown }
            assertEquals(bar.menu.getItem(i).title.toString(), label.text.toString())
            assertTrue(label.text.toString(), ColorUtils.calculateContrast(label.currentTextColor, barColor) >= 4.5)
            val icon = views(item).filterIsInstance<ImageView>().single { it.isShown }
            (icon.drawable.current as GradientDrawable).color!!.defaultColor
        }
        assertEquals(R.id.nav_root_home, bar.selectedItemId)
        assertEquals(1, iconColors.drop(1).toSet().size)
        assertNotEquals(iconColors[0], iconColors[1])
    }
}
