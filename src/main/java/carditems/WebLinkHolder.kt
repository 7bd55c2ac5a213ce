package carditems

import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The bonus card screen's links to web pages; a tap gives the page's WebActivity type out of [linkClicks]. */
class WebLinkHolder : Section<Int>(R.layout.item_card_web_link) {

    private val clicks = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val linkClicks: Flow<Int> = clicks

    init {
        setItems(listOf(BONUS_TERMS))
    }

    override fun bind(view: View, item: Int, position: Int) {
        (view as TextView).setText(R.string.label_bonus_terms)
        view.setOnClickListener { clicks.tryEmit(item) }
    }

    private companion object {
        /** WebActivity's type of the bonus programme's terms. */
        const val BONUS_TERMS = 4
    }
}
