/*
 * Lets the user pick a city from a list, confirm it, and then moves on to the navigation screen.
 * Tapping a row stores that row's city as the selection in the view model, and the confirm button
 * submits whatever is selected. The city list and the confirm result arrive as Resource streams,
 * each collected while the screen is at least started and handled by handleCities and
 * handleConfirm.
 */
package com.quarovex.ui.splash.city_choose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.valueobject.City
import fp.ErrorState
import fp.ErrorStateAdapters
import fp.SelectableAdapter
import reactivecircus.flowbinding.android.view.clicks
import jn.CityAdapter
import com.quarovex.databinding.CityChooseBinding
import base.BaseActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resource.Resource
import xo.CityChooseViewModel

class ChooseCityActivity : BaseActivity() {
    private val viewBinding by viewBinding(CityChooseBinding::bind)

    /**
     * Must be assigned before viewModel is first read, because the viewModels delegate calls this
     * factory at that point.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: CityChooseViewModel by viewModels { viewModelFactory }

    private val errorState by lazy { ErrorState.Builder().build() }

    private val cityAdapter by lazy {
        CityAdapter().apply {
            setCityClickListener(object : SelectableAdapter.ClickListener {
                override fun onItemClick(position: Int, ignored: Boolean) {
                    viewModel.selectCity(getItem(position))
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is set before viewBinding is first read, so that the binding can find its
        // views.
        setContentView(R.layout.fragment_city_choose)

        // A click made before any city is selected does nothing, because the selected value is
        // null then.
        viewBinding.confirm.clicks()
            .onEach { viewModel.selectedCity().value?.let(viewModel::confirmCity) }
            .launchIn(lifecycleScope)

        val concatAdapter = ConcatAdapter().also { concatAdapter ->
            ErrorStateAdapters.attach(concatAdapter, errorState, cityAdapter)
        }
        viewBinding.recyclerView.adapter = concatAdapter

        viewModel.cities().apply {
            lifecycleScope.launch {
                // Collection pauses when the screen drops below STARTED and resumes when it
                // returns, so updates are not handled while the screen is stopped.
                flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect(::handleCities)
            }
        }

        viewModel.confirmResult().apply {
            lifecycleScope.launch {
                flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect(::handleConfirm)
            }
        }
    }

    private fun handleCities(resource: Resource<List<City>>) {
        setLoading(resource.isLoading)
        // resource.data is passed on as it is, even while loading.
        cityAdapter.setCities(resource.data)
    }

    private fun handleConfirm(resource: Resource<City>) {
        // While a confirm is loading, the button is hidden and the progress is shown, so the
        // button cannot be pressed a second time.
        viewBinding.confirm.isGone = resource.isLoading
        viewBinding.progress.isVisible = resource.isLoading
        if (resource.isSuccess) {
            // Reuses the intent that started this screen and keeps its extras, while setFlags
            // replaces any flags it already had.
            val intent = intent.setClass(this, NavigationActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    fun setLoading(loading: Boolean) {
        if (loading) errorState.show()
        else errorState.hide()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChooseCityActivity::class.java))
        }
    }
}
