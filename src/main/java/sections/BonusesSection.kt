package sections

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.isVisible
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.models.BonusesStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import utils.formatPrice

/**
 * The bonuses the client may spend on the order: loading, an error, or the discount with a switch
 * that spends it ([bonusesChanges] gives the amount spent, 0.0 when switched off). No status: hidden.
 */
class BonusesSection : Section<BonusesStatus>(R.layout.section_order_bonuses) {

    private val changes = MutableSharedFlow<Double>(extraBufferCapacity = 1)
    private var spend = false

    val bonusesChanges: Flow<Double> get() = changes

    fun setStatus(status: BonusesStatus?) {
        setItems(listOfNotNull(status))
    }

    override fun bind(view: View, item: BonusesStatus, position: Int) {
        val text = view.requireViewById<TextView>(R.id.text)
        val switch = view.requireViewById<CompoundButton>(R.id.spend)
        switch.setOnCheckedChangeListener(null)
        switch.isVisible = item is BonusesStatus.Success
        when (item) {
            is BonusesStatus.Loading -> text.setText(item.title)
            is BonusesStatus.Error -> text.setText(item.error)
            is BonusesStatus.Success -> {
                val discount = item.data?.bonuses?.bonusDiscount ?: 0.0
                text.text = view.context.getString(R.string.order_check_bonuses, formatPrice(discount, view.context))
                switch.isChecked = spend
                switch.setOnCheckedChangeListener { _, checked ->
                    spend = checked
                    changes.tryEmit(if (checked) discount else 0.0)
                }
            }
        }
    }
}
