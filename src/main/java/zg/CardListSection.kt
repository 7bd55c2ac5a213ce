package zg

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** A list section of cards (a title, a text, an optional button); a tap on a card comes out of [clicks]. */
abstract class CardListSection<T> : Section<T>(R.layout.section_card) {

    private val taps = MutableSharedFlow<T>(extraBufferCapacity = 1)

    val clicks: Flow<T> get() = taps

    protected abstract fun title(item: T): CharSequence?
    protected open fun text(view: View, item: T): CharSequence? = null
    protected open fun button(view: View, item: T): CharSequence? = null
    protected open fun onButton(item: T, position: Int) {}

    override fun bind(view: View, item: T, position: Int) {
        view.requireViewById<TextView>(R.id.title).text = title(item)
        view.requireViewById<TextView>(R.id.text).text = text(view, item)
        val button = view.requireViewById<Button>(R.id.action)
        button.text = button(view, item)
        button.isVisible = !button.text.isNullOrEmpty()
        button.setOnClickListener { onButton(item, position) }
        view.setOnClickListener { taps.tryEmit(item) }
    }
}
