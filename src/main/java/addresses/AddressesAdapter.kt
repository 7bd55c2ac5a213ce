package addresses

import android.view.View
import android.widget.TextView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.Address
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The found addresses, one row each (the address and its city); a tapped row comes out of [itemClicks]. */
class AddressesAdapter : Section<Address>(R.layout.item_address) {

    private val clicks = MutableSharedFlow<Address>(extraBufferCapacity = 1)

    fun itemClicks(): Flow<Address> = clicks

    override fun bind(view: View, item: Address, position: Int) {
        view.requireViewById<TextView>(R.id.address).text = item.address
        view.requireViewById<TextView>(R.id.city).text = item.cityName
        view.setOnClickListener { clicks.tryEmit(item) }
    }
}
