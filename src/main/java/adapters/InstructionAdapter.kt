package adapters

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.quarovex.clean.domain.models.ItemInstruction
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The product's instruction, a row per part: a tap unfolds (or folds) the part's text and hands
 * the part out of [instructionClicks].
 */
class InstructionAdapter : Section<ItemInstruction>(R.layout.item_details_key_value) {

    private val clicks = MutableSharedFlow<ItemInstruction>(extraBufferCapacity = 1)

    val instructionClicks: Flow<ItemInstruction> = clicks

    fun setInstructions(instructions: List<ItemInstruction>?) = setItems(instructions)

    override fun bind(view: View, item: ItemInstruction, position: Int) {
        view.requireViewById<TextView>(R.id.key).text = item.name
        view.requireViewById<TextView>(R.id.value).apply {
            text = item.value
            isVisible = item.isExpand
        }
        view.setOnClickListener {
            item.isExpand = !item.isExpand
            notifyItemChanged(position)
            clicks.tryEmit(item)
        }
    }
}
