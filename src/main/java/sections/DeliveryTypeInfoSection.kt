package sections

import android.view.View
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.DeliveryType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import zg.RowSection

/** What the selected delivery type means (its description), with a button for more about it; none without a type. */
class DeliveryTypeInfoSection : RowSection() {

    private var deliveryType: DeliveryType? = null

    /** The delivery type whose details the user asked for. */
    val infoClicks: Flow<DeliveryType> get() = actionClicks.mapNotNull { deliveryType }

    fun setDeliveryType(deliveryType: DeliveryType?) {
        this.deliveryType = deliveryType
        setItems(if (deliveryType?.descr.isNullOrEmpty()) emptyList() else listOf(Unit))
    }

    override fun text(view: View): CharSequence? = deliveryType?.descr
    override fun action(view: View): CharSequence = view.context.getString(R.string.order_check_more)
}
