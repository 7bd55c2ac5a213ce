package recipes

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section

/** The prescriptions list's heading row: how a prescription's products reach the cart. */
class ProgressState : Section<Unit>(R.layout.item_state) {

    init {
        setItems(listOf(Unit))
    }

    override fun bind(view: View, item: Unit, position: Int) {
        view.requireViewById<ProgressBar>(R.id.progress).isVisible = false
        view.requireViewById<Button>(R.id.retry).isVisible = false
        view.requireViewById<TextView>(R.id.message).apply {
            isVisible = true
            setText(R.string.label_prescriptions_progress)
        }
    }
}
