package items

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A switch row titled [titleRes]: it shows the setting given to [setData]; the user's taps come out
 * of [checkedChanges]; while [setLoading] says so it shows progress and takes no taps; [reset]
 * puts the switch back to the setting after a tap that was not taken.
 */
class EReceiptItem(@StringRes private val titleRes: Int) : Section<Boolean>(R.layout.item_card_e_receipt) {

    private val changes = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val checkedChanges: Flow<Boolean> = changes

    private var loading = false

    fun setData(checked: Boolean) = setItems(listOf(checked))

    fun setLoading(loading: Boolean) {
        if (this.loading == loading) return
        this.loading = loading
        notifyDataSetChanged()
    }

    fun reset() = notifyDataSetChanged()

    override fun bind(view: View, item: Boolean, position: Int) {
        view.requireViewById<TextView>(R.id.title).setText(titleRes)
        view.requireViewById<ProgressBar>(R.id.progress).isVisible = loading
        view.requireViewById<SwitchCompat>(R.id.switchReceipt).apply {
            setOnCheckedChangeListener(null)
            isChecked = item
            isEnabled = !loading
            setOnCheckedChangeListener { _, checked -> changes.tryEmit(checked) }
        }
    }
}
