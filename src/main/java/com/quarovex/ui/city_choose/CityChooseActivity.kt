/*
 * Hosts CityChooseFragment and reacts to the city chosen through CityChooseViewModel. With
 * ARG_OPEN_HOME set, the app bar is hidden and a chosen city starts NavigationActivity. Otherwise
 * the choice is returned as city_id and city_name extras. In both modes the activity finishes once
 * a city arrives.
 */
package com.quarovex.ui.city_choose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.databinding.CityChooseActivityBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.navigation.NavigationActivity
import com.quarovex.valueobject.City
import kotlinx.coroutines.launch
import resource.Resource
import utils.FragmentUtils
import utils.handleError
import viewmodel.CityChooseViewModel

class CityChooseActivity : BaseActivity() {

    /**
     * Must be set before viewModel is first read in onCreate, because the viewModels lambda reads
     * it at that point.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewBinding by viewBinding(CityChooseActivityBinding::bind)

    /**
     * Read once from the intent; it defaults to false, which is the mode that returns a result.
     */
    private val openHome: Boolean by lazy {
        intent.getBooleanExtra("ARG_OPEN_HOME", false)
    }

    private val viewModel: CityChooseViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.city_choose_activity)

        if (openHome) {
            viewBinding.appbar.visibility = View.GONE
        } else {
            viewBinding.appbar.visibility = View.VISIBLE
            setSupportActionBar(viewBinding.toolbar)
            // This assignment goes through the setTitle override below, which writes to the custom
            // toolbar text view.
            title = getString(R.string.label_city)
        }

        // The fragment is added only when the container is empty, so recreation after a
        // configuration change does not stack a second copy.
        if ((supportFragmentManager.findFragmentById(R.id.contentFrame) as CityChooseFragment?) == null) {
            val fragment = CityChooseFragment.newInstance(openHome)
            FragmentUtils.addFragmentToStack(supportFragmentManager, fragment, R.id.contentFrame)
        }

        val cityFlow = viewModel.selectedCity()
        // flowWithLifecycle collects only while the activity is at least STARTED, so finishing and
        // navigation happen only then.
        lifecycleScope.launch {
            cityFlow
                .flowWithLifecycle(lifecycle = lifecycle, minActiveState = Lifecycle.State.STARTED)
                .collect { resource ->
                    handleResource(resource)
                }
        }
    }

    private fun handleResource(resource: Resource<City>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                val city = resource.data
                // A success without data is ignored and the activity stays open.
                if (city != null) {
                    if (openHome) {
                        NavigationActivity.Launcher.start(this)
                    } else {
                        val data = Intent().apply {
                            putExtra("city_id", city.id)
                            putExtra("city_name", city.name)
                        }
                        setResult(Activity.RESULT_OK, data)
                    }
                    finish()
                }
            }
            Resource.Status.ERROR -> {
                val errorMessage = resource.error
                if (errorMessage != null) {
                    // Errors leave the activity open; a null error is ignored.
                    errorMessage.handleError(this, category = "Other")
                }
            }
            else -> {
            }
        }
    }

    /**
     * Shows the title in the custom toolbar view, hides the action bar's own title and enables its
     * up arrow.
     */
    override fun setTitle(title: CharSequence) {
        viewBinding.toolbarTitle.text = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    companion object
}
