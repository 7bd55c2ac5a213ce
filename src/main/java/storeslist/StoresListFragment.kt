package storeslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.OrderCheckStore
import kotlinx.coroutines.launch
import viewmodel.StoresForOrderViewModel
import com.quarovex.ui.buy_now.BuyNowFragment
import gn.BuyNowViewModel

/** The list tab of the stores-for-order (or buy-now) screen: its stores, one row each; a tapped row shows the store's details. */
class StoresListFragment : Fragment() {

    private val viewModel by activityViewModels<StoresForOrderViewModel>()

    /** The buy-now screen's stores when it opened this tab ("caller"), else the stores-for-order screen's. */
    private val buyNow by lazy { arguments?.getString("caller") == BuyNowFragment::class.java.name }
    private val buyNowViewModel by activityViewModels<BuyNowViewModel>()
    private val stores get() = if (buyNow) buyNowViewModel.stores else viewModel.stores
    private fun focusStore(store: OrderCheckStore) = if (buyNow) buyNowViewModel.focusStore(store) else viewModel.focusStore(store)

    private val adapter = object : Section<OrderCheckStore>(R.layout.item_store_for_order) {
        override fun bind(view: View, item: OrderCheckStore, position: Int) {
            view.requireViewById<TextView>(R.id.name).text = item.store.name
            view.requireViewById<TextView>(R.id.address).text = item.store.address
            view.requireViewById<TextView>(R.id.availability).text = item.availability.text
            view.setOnClickListener { focusStore(item) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@StoresListFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            stores.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { adapter.setItems(it.data) }
        }
    }
}
