package com.quarovex.ui.city_choose

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.databinding.CityChooseBinding
import com.quarovex.gorzdrav.R
import fp.ErrorState
import fp.ErrorStateAdapters
import jn.CityAdapter
import kotlinx.coroutines.launch
import viewmodel.CityChooseViewModel

/** The list of CityChooseActivity: the served cities; confirm saves the checked one through the activity's view model. */
class CityChooseFragment : Fragment(R.layout.fragment_city_choose) {

    private val viewBinding by viewBinding(CityChooseBinding::bind)

    private val viewModel: CityChooseViewModel by activityViewModels {
        (requireActivity() as CityChooseActivity).viewModelFactory
    }

    private val errorState by lazy { ErrorState.Builder().build() }

    private val cityAdapter by lazy { CityAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.adapter = ConcatAdapter().also {
            ErrorStateAdapters.attach(it, errorState, cityAdapter)
        }
        // With no city checked, a tap does nothing.
        viewBinding.confirm.setOnClickListener {
            val checked = cityAdapter.selectedPosition
            if (checked != RecyclerView.NO_POSITION) viewModel.selectCity(cityAdapter.getItem(checked))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cities().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                if (it.isLoading) errorState.show() else errorState.hide()
                cityAdapter.setCities(it.data)
            }
        }
    }

    companion object {
        fun newInstance(openHome: Boolean) = CityChooseFragment().apply {
            arguments = bundleOf("ARG_OPEN_HOME" to openHome)
        }
    }
}
