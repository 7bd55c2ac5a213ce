package footer

import android.view.View
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A closable row over a search's results: its close button's taps come out of [closeClicks]. Nothing
 * in the tree gives it rows ([setItems]), so it shows none until something does.
 */
class FooterAdapter : Section<Unit>(R.layout.progb_search_footer) {

    private val closes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val closeClicks: Flow<Unit> get() = closes

    override fun bind(view: View, item: Unit, position: Int) {
        view.requireViewById<View>(R.id.footer_close).setOnClickListener { closes.tryEmit(Unit) }
    }
}
