package com.quarovex

import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

// What program B's screen tests share: walking the views, waiting for the main looper to show something, tapping a text,
// finding a fragment; and a parcel's round trip.

fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

/** Runs the main looper until [get] gives a value (10 s at most). */
fun <T> waitFor(get: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("not reached")
}

/** Runs the main looper and lays [root] out until the texts shown satisfy [done] (10 s at most); returns them. */
fun waitFor(root: View, done: (List<String>) -> Boolean): List<String> {
    val deadline = System.currentTimeMillis() + 10_000
    var texts = emptyList<String>()
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
        texts = views(root).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }
        if (done(texts)) return texts
        Thread.sleep(20)
    }
    throw AssertionError("not shown; on screen: $texts")
}

/** Runs the main looper and lays [list] out until it shows [rows] rows at least (10 s at most). */
fun waitForRows(list: RecyclerView, rows: Int) {
    waitFor { list.takeIf { it.measure(0, 0); it.layout(0, 0, 1080, 1920); it.childCount >= rows } }
}

/** Taps the nearest clickable view holding the shown [text]. */
fun tap(root: View, text: String) {
    val view = views(root).filterIsInstance<TextView>().first { it.isShown && it.text == text }
    generateSequence<View>(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}

/** Scrolls [root]'s lists until the text [text] shows, then taps it as [tap] does. */
fun scrollToAndTap(root: View, text: String) {
    waitFor {
        views(root).firstOrNull { it is TextView && it.isShown && it.text == text }
            ?: null.also { views(root).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 300) } }
    }
    tap(root, text)
}

/** The first fragment of type [T] under [manager], searched through the child fragment managers. */
inline fun <reified T : Fragment> find(manager: FragmentManager): T? = find(manager, T::class.java)

fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? =
    manager.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }

/** What [read] makes of a parcel that [write] filled, read from its start; the parcel is recycled. */
fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
    val parcel = Parcel.obtain()
    try {
        write(parcel)
        parcel.setDataPosition(0)
        return read(parcel)
    } finally {
        parcel.recycle()
    }
}
