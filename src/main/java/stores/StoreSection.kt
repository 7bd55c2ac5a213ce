package stores

import android.view.View
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Store
import kotlinx.coroutines.flow.Flow
import zg.RowSection

/** The pickup store of the order check: the chosen store (or a hint to choose one) and a button that opens the store list. */
class StoreSection : RowSection() {

    private var store: Store? = null

    val chooseStoreClicks: Flow<Unit> get() = actionClicks

    fun setStore(store: Store?) {
        this.store = store
        notifyDataSetChanged()
    }

    override fun title(view: View): CharSequence = view.context.getString(R.string.order_check_store)
    override fun text(view: View): CharSequence =
        store?.let { listOfNotNull(it.name, it.address).joinToString("\n") } ?: view.context.getString(R.string.order_check_store_none)
    override fun action(view: View): CharSequence = view.context.getString(R.string.order_check_store_choose)
}
