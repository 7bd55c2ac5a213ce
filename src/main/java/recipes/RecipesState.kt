package recipes

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The row under the prescriptions: its button ([infoClicks]) tells how prescriptions work. */
class RecipesState : Section<Unit>(R.layout.item_state) {

    private val infos = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        setItems(listOf(Unit))
    }

    fun infoClicks(): Flow<Unit> = infos

    override fun bind(view: View, item: Unit, position: Int) {
        view.requireViewById<ProgressBar>(R.id.progress).isVisible = false
        view.requireViewById<TextView>(R.id.message).isVisible = false
        view.requireViewById<Button>(R.id.retry).apply {
            isVisible = true
            setText(R.string.button_prescriptions_help)
            setOnClickListener { infos.tryEmit(Unit) }
        }
    }
}
