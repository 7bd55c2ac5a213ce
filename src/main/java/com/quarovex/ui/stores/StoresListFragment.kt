package com.quarovex.ui.stores

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.Store
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The list tab of the stores screen: each store's name, address, hours and distance. In mode 1 (the
 * stores screen) a tapped store is shown on the map; in mode 2 (choosing a store) it is the result.
 */
class StoresListFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: StoresViewModel by activityViewModels { viewModelFactory }

    private val adapter = object : Section<Store>(R.layout.item_store_for_order) {
        override fun bind(view: View, item: Store, position: Int) {
            view.requireViewById<TextView>(R.id.name).text = item.name
            view.requireViewById<TextView>(R.id.address).text = item.address
            view.requireViewById<TextView>(R.id.availability).text = listOfNotNull(item.schedule, item.distanceString.ifEmpty { null }).joinToString(" · ")
            view.setOnClickListener { onStore(item) }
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
            viewModel.stores.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { adapter.setItems(it.data) }
        }
    }

    private fun onStore(store: Store) {
        if (requireArguments().getInt(ARG_MODE) == MODE_CHOOSE) chooseStore(requireActivity(), store) else viewModel.showStore(store)
    }

    companion object {
        const val ARG_MODE = "mode"
        const val MODE_CHOOSE = 2

        fun newInstance(mode: Int) = StoresListFragment().apply { arguments = bundleOf(ARG_MODE to mode) }

        /** Ends the store choice (StoreChooseActivity) with [store]: its id and name. */
        fun chooseStore(activity: Activity, store: Store) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("id", store.id).putExtra("name", store.name))
            activity.finish()
        }
    }
}
