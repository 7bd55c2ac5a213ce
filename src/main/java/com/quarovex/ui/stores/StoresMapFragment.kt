package com.quarovex.ui.stores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Store
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.mapview.MapView
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The map tab of the stores screen and the store choice (StoresFragment, StoreChooseActivity): a MapKit map with a
 * placemark at each store's point; a tap on one shows the store's details (mode 1) or chooses it (mode 2). On the stores
 * screen the row above the map opens the address search, and a store tapped in the list is shown here.
 */
class StoresMapFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: StoresViewModel by activityViewModels { viewModelFactory }

    private val choosing get() = requireArguments().getInt(StoresListFragment.ARG_MODE) == StoresListFragment.MODE_CHOOSE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = view as LinearLayout
        val address = TextView(root.context).apply {
            setPadding(32, 24, 32, 24)
            setOnClickListener { viewModel.searchAddress() }
            visibility = if (choosing) View.GONE else View.VISIBLE
        }
        val details = TextView(root.context).apply { setPadding(32, 8, 32, 8) }
        val mapView = MapView(root.context)
        root.addView(address)
        root.addView(details)
        root.addView(mapView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        val markers = mapView.map.mapObjects
        // The root view holds it, as the map keeps tap listeners only weakly.
        val tapListener = MapObjectTapListener { mapObject, _ ->
            val store = mapObject.userData as Store
            if (choosing) StoresListFragment.chooseStore(requireActivity(), store) else details.text = details(store)
            true
        }.also { root.tag = it }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedAddress.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { address.text = it?.address ?: getString(R.string.s4stores_address_hint) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stores.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { stores ->
                markers.clear()
                stores.data.orEmpty().forEach { store ->
                    val latitude = store.latitude ?: return@forEach
                    val longitude = store.longitude ?: return@forEach
                    markers.addPlacemark().apply {
                        geometry = Point(latitude, longitude)
                        userData = store
                        addTapListener(tapListener)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.store.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { details.text = details(it) }
        }
    }

    private fun details(store: Store) = listOfNotNull(store.name, store.address, store.schedule, store.phone).joinToString("\n")

    companion object {
        fun newInstance(mode: Int) = StoresMapFragment().apply { arguments = bundleOf(StoresListFragment.ARG_MODE to mode) }
    }
}
