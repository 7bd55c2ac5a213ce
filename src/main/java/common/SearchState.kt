package common

import android.view.View
import android.widget.Button
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The bonus card screen's row for a guest: a sign-in button, whose taps come out of [clicks]. */
class SearchState : Section<Unit>(R.layout.item_card_sign_in) {

    private val taps = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val clicks: Flow<Unit> = taps

    init {
        setItems(listOf(Unit))
    }

    override fun bind(view: View, item: Unit, position: Int) {
        view.requireViewById<Button>(R.id.signIn).setOnClickListener { taps.tryEmit(Unit) }
    }
}
