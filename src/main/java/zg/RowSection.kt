package zg

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A home section of one card: a title, a text, an action button and a close button (a button
 * without a label is not shown). Taps on the card, the action and the close button come out of
 * [clicks], [actionClicks] and [closeClicks].
 */
abstract class RowSection : Section<Unit>(R.layout.section_row) {

    private val cardTaps = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val actionTaps = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val closeTaps = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val clicks: Flow<Unit> get() = cardTaps
    val actionClicks: Flow<Unit> get() = actionTaps
    val closeClicks: Flow<Unit> get() = closeTaps

    init {
        setItems(listOf(Unit))
    }

    protected open fun title(view: View): CharSequence? = null
    protected open fun text(view: View): CharSequence? = null
    protected open fun action(view: View): CharSequence? = null
    protected open fun close(view: View): CharSequence? = null

    override fun bind(view: View, item: Unit, position: Int) {
        show(view.requireViewById(R.id.title), title(view))
        show(view.requireViewById(R.id.text), text(view))
        show(view.requireViewById<Button>(R.id.action), action(view))
        show(view.requireViewById<Button>(R.id.close), close(view))
        view.setOnClickListener { cardTaps.tryEmit(Unit) }
        view.requireViewById<Button>(R.id.action).setOnClickListener { actionTaps.tryEmit(Unit) }
        view.requireViewById<Button>(R.id.close).setOnClickListener { closeTaps.tryEmit(Unit) }
    }

    private fun show(view: TextView, text: CharSequence?) {
        view.text = text
        view.isVisible = !text.isNullOrEmpty()
    }
}
