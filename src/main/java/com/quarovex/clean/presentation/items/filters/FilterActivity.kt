/*
 * Shows a filter screen whose list combines an optional price section with the filter facets read
 * from the launching intent's extras. Tapping a facet opens FacetActivity, and the facet it
 * returns has its data copied onto the list item with the same key. Emissions from the price view
 * model replace the stored price. Apply returns the current facets and the latest price as
 * RESULT_OK extras. Reset and the clear menu action also return RESULT_OK, but with null extras,
 * and then the screen finishes.
 */
package com.quarovex.clean.presentation.items.filters

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import base.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.clean.domain.models.FilterFacet
import com.quarovex.clean.domain.models.ProductsPrice
import com.quarovex.clean.presentation.items.filters.faset.FacetActivity
import com.quarovex.gorzdrav.R
import com.quarovex.databinding.ActivityFilterBinding
import decorations.DividerDecoration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import recycler.addAdapters
import viewmodels.ExtraViewModel
import viewmodels.FilterListViewModel
import viewmodels.PriceViewModel
import reactivecircus.flowbinding.android.view.clicks

class FilterActivity : BaseActivity() {

    private val viewBinding by viewBinding(ActivityFilterBinding::bind)

    private var productsPrice: ProductsPrice? = null
    private var filters: List<FilterFacet>? = null

    private val priceViewModel by lazy { PriceViewModel() }
    private val extraViewModel by lazy { ExtraViewModel() }
    private val filterListViewModel by lazy { FilterListViewModel() }

    // Puts the facet edited in FacetActivity back into the filter list
    private val facetLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let { facetIntent ->
                val facet = facetIntent.getParcelableExtra<FilterFacet>(ARG_FILTER)
                val list = filterListViewModel.currentItems()
                // findLast updates only the last item whose key matches. The item is changed in
                // place, and the same list is then resubmitted to the view model.
                list.findLast { it.key == facet?.key }?.data = facet?.data
                filterListViewModel.submitItems(list)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)

        val toolbar = viewBinding.toolbar
        setSupportActionBar(toolbar)
        val title = getString(R.string.title_filter)
        setTitle(title)

        productsPrice =
            intent?.getParcelableExtra(ARG_PRICES)
        // A missing extra leaves filters null, and submitItems below then receives null.
        filters = intent.getParcelableArrayExtra(ARG_FILTER)?.toList() as? List<FilterFacet>

        // Each edit in the price section overwrites productsPrice, so apply sends back the edited
        // price rather than the one passed in.
        priceViewModel.priceChanges().onEach {
            productsPrice = it
        }.launchIn(lifecycleScope)

        filterListViewModel.facetClicks().onEach {
            val intent = Intent(this, FacetActivity::class.java)
            intent.putExtra(ARG_FILTER, it)
            // ARG_FILTER carries a single facet here. On return it is read back as a single facet,
            // while in the final result it is an array of facets.
            facetLauncher.launch(intent)
        }.launchIn(lifecycleScope)

        viewBinding.apply.clicks().onEach {
            setResultAndFinish(filterListViewModel.currentItems(), productsPrice)
        }.launchIn(lifecycleScope)
        viewBinding.reset.clicks().onEach {
            setResultAndFinish(null, null)
        }.launchIn(lifecycleScope)

        val concatAdapter = ConcatAdapter()
        // The price section is shown only when the price range is not a single value
        if (productsPrice?.minPriceLimit != productsPrice?.maxPriceLimit) {
            priceViewModel.submitItem(productsPrice)
            filterListViewModel.submitItems(filters)
            concatAdapter.addAdapters(priceViewModel, filterListViewModel)
        } else {
            filterListViewModel.submitItems(filters)
            concatAdapter.addAdapters(filterListViewModel)
        }
        viewBinding.list.adapter = concatAdapter

        val itemDecoration = DividerDecoration(
            ContextCompat.getDrawable(
                this,
                R.drawable.divider
            ),
            1,
            false,
            true
        )
        itemDecoration.setAdapter(filterListViewModel)
        viewBinding.list.addItemDecoration(itemDecoration)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) onBackPressed()
        // The clear action has the same effect as the reset button: a result with null filters and
        // null prices.
        if (menuItem.itemId == R.id.action_clear) {
            setResultAndFinish(null, null)
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * The title goes into the custom toolbarTitle view, and the default action bar title is
     * hidden. onCreate calls this after setSupportActionBar, so supportActionBar is set by then.
     */
    override fun setTitle(title: CharSequence) {
        viewBinding.toolbarTitle.text = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Apply and reset both return RESULT_OK, so the caller can tell them apart only by whether
     * these extras are null.
     */
    private fun setResultAndFinish(filters: List<FilterFacet>?, prices: ProductsPrice?) {
        val intent = Intent().apply {
            putExtra(ARG_FILTER, filters?.toTypedArray())
            putExtra(ARG_PRICES, prices)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * These keys name the extras in the incoming intent, in the FacetActivity exchange and in
         * this screen's result.
         */
        const val ARG_PRICES = "args_prices"
        const val ARG_FILTER = "arg_filter"
    }
}
