package sections

import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.PayType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The button that places the order (labelled for online payment when the pay type is online); while sending, a progress instead. */
class ConfirmSection : Section<Unit>(R.layout.section_order_confirm) {

    private val clicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private var loading = false
    private var payType: PayType? = null

    val confirmClicks: Flow<Unit> get() = clicks

    init {
        setItems(listOf(Unit))
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyDataSetChanged()
    }

    fun setPayType(payType: PayType) {
        this.payType = payType
        notifyDataSetChanged()
    }

    override fun bind(view: View, item: Unit, position: Int) {
        val button = view.requireViewById<Button>(R.id.confirm)
        button.setText(if (payType?.key == PayType.ONLINE) R.string.order_check_pay else R.string.order_check_confirm)
        button.isEnabled = !loading
        button.setOnClickListener { clicks.tryEmit(Unit) }
        view.requireViewById<View>(R.id.progress).isVisible = loading
    }
}
