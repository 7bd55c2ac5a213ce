package storesmap

// Stand-in for the map tab of the stores-for-order and buy-now screens: the map is a Yandex MapKit view, which is not
// served. It shows each store's marker as a button at its point (latitude, longitude); a tap on one
// shows the store's details, as a marker tap does.

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import viewmodel.StoresForOrderViewModel
import com.quarovex.ui.buy_now.BuyNowFragment
import gn.BuyNowViewModel
import com.quarovex.valueobject.OrderCheckStore

class StoresMapFragment : Fragment() {

    private val viewModel by activityViewModels<StoresForOrderViewModel>()

    /** The buy-now screen's stores when it opened this tab ("caller"), else the stores-for-order screen's. */
    private val buyNow by lazy { arguments?.getString("caller") == BuyNowFragment::class.java.name }
    private val buyNowViewModel by activityViewModels<BuyNowViewModel>()
    private val stores get() = if (buyNow) buyNowViewModel.stores else viewModel.stores
    private fun focusStore(store: OrderCheckStore) = if (buyNow) buyNowViewModel.focusStore(store) else viewModel.focusStore(store)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val markers = view as LinearLayout
        viewLifecycleOwner.lifecycleScope.launch {
            stores.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { stores ->
                markers.removeAllViews()
                stores.data.orEmpty().forEach { store ->
                    markers.addView(Button(markers.context).apply {
                        text = "${store.store.name} (${store.point?.latitude}, ${store.point?.longitude})"
                        setOnClickListener { focusStore(store) }
                    })
                }
            }
        }
    }
}
