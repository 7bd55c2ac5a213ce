package storesmap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.quarovex.ui.buy_now.BuyNowFragment
import com.quarovex.valueobject.OrderCheckStore
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.mapview.MapView
import gn.BuyNowViewModel
import kotlinx.coroutines.launch
import viewmodel.StoresForOrderViewModel

/**
 * The map tab of the stores-for-order and buy-now screens: a MapKit map with a placemark at each store's point;
 * a tap on a placemark focuses its store, as the list tab's row does.
 */
class StoresMapFragment : Fragment() {

    private val viewModel by activityViewModels<StoresForOrderViewModel>()

    /** The buy-now screen's stores when it opened this tab ("caller"), else the stores-for-order screen's. */
    private val buyNow by lazy { arguments?.getString("caller") == BuyNowFragment::class.java.name }
    private val buyNowViewModel by activityViewModels<BuyNowViewModel>()
    private val stores get() = if (buyNow) buyNowViewModel.stores else viewModel.stores
    private fun focusStore(store: OrderCheckStore) = if (buyNow) buyNowViewModel.focusStore(store) else viewModel.focusStore(store)

    private val mapView get() = view as MapView

    /** Held here because the map keeps tap listeners only weakly. */
    private val placemarkTapListener = MapObjectTapListener { mapObject, _ ->
        (mapObject.userData as? OrderCheckStore)?.let { focusStore(it) }
        true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapObjects = mapView.map.mapObjects
        viewLifecycleOwner.lifecycleScope.launch {
            stores.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { stores ->
                mapObjects.clear()
                stores.data.orEmpty().forEach { store ->
                    val point = store.point ?: return@forEach
                    mapObjects.addPlacemark().apply {
                        geometry = point
                        userData = store
                        addTapListener(placemarkTapListener)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }
}
