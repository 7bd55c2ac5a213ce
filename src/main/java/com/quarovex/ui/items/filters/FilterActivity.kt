/*
 * Shows a filter screen with a price section and a facet section in one sectioned list, both
 * filled from extras of the starting intent. Price edits overwrite itemsPrice as they arrive.
 * Tapping a facet opens FacetActivity, and filterLauncher writes the edited facet's data back into
 * the matching facet by key. Apply returns the current facet list and price; reset and the clear
 * menu action return both as null, and each of these ends the activity with RESULT_OK.
 */
package com.quarovex.ui.items.filters

import com.quarovex.ui.widget.sectionedadapter.SectionedAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.databinding.ActivityFilterBinding
import com.quarovex.gorzdrav.R
import com.quarovex.ui.items.filters.faset.FacetActivity
import com.quarovex.valueobject.FilterFacet
import com.quarovex.valueobject.ItemsPrice
import decorations.DividerDecoration
import reactivecircus.flowbinding.android.view.clicks
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sections.FacetSection
import sections.OptionsSection
import sections.PriceSection

class FilterActivity : BaseActivity() {

    /**
     * Read in onCreate only after setContentView, so the views it binds are already inflated.
     */
    private val viewBinding by viewBinding(ActivityFilterBinding::bind)
    /**
     * Lazy, so each section is made once and the same instance serves the adapter, the click flows
     * and returnResult.
     */
    private val priceViewModel by lazy { PriceSection<ItemsPrice>() }
    private val optionsViewModel by lazy { OptionsSection() }
    private val facetViewModel by lazy { FacetSection<FilterFacet>() }

    /**
     * Starts as the intent extra and is replaced by every price change, so apply returns the last
     * edited price.
     */
    private var itemsPrice: ItemsPrice? = null
    private var facets: List<FilterFacet>? = null

    // Puts the facet edited in FacetActivity back into the current list
    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A result without data changes nothing.
                result.data?.let { data ->
                    val filter = data.getParcelableExtra<FilterFacet>("arg_filter")
                    val filters = facetViewModel.currentList()
                    // Changes the matching facet in place inside the list that currentList
                    // returns; findLast picks the last facet with that key, and if none matches
                    // the list is unchanged.
                    filters.findLast { it.key == filter?.key }?.data = filter?.data
                    // Resubmits the same list so the section reflects the changed data.
                    facetViewModel.submitList(filters)
                }
            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        setSupportActionBar(viewBinding.toolbar)
        title = getString(R.string.title_filter)

        // The keys "args_prices" and "arg_filter" are the same ones returnResult writes, so a
        // caller can pass a previous result straight back in.
        itemsPrice = intent?.getParcelableExtra("args_prices")
        // Turns the Parcelable array into a list; with no extra, facets stays null.
        facets = intent.getParcelableArrayExtra("arg_filter")?.toMutableList() as? List<FilterFacet>


        priceViewModel.priceChanges().onEach {
            itemsPrice = it
        }.launchIn(lifecycleScope)

        facetViewModel.facetClicks().onEach {
            // Sends the tapped facet under "arg_filter", the key the launcher callback reads back.
            val intent = Intent(this, FacetActivity::class.java).apply {
                putExtra("arg_filter", it)
            }
            filterLauncher.launch(intent)
        }.launchIn(lifecycleScope)

        viewBinding.apply.clicks().onEach {
            // Sends the section's current list, which holds edits from FacetActivity, not the
            // facets field read at start.
            returnResult(facetViewModel.currentList(), itemsPrice)
        }.launchIn(lifecycleScope)

        viewBinding.reset.clicks().onEach {
            returnResult(null, null)
        }.launchIn(lifecycleScope)

        viewBinding.list.apply {
            adapter = SectionedAdapter().apply {
                priceViewModel.apply {
                    setItem(itemsPrice)
                }
                facetViewModel.apply {
                    submitList(facets)
                }
                addSections(arrayOf(priceViewModel, facetViewModel))
            }
            // The divider decoration is given the facet section as its adapter.
            addItemDecoration(
                DividerDecoration(
                    ContextCompat.getDrawable(this@FilterActivity, R.drawable.divider),
                    1,
                    false,
                    true
                ).apply {
                    setAdapter(facetViewModel)
                }
            )
        }
    }

    /**
     * Puts facets as a typed array so it mirrors how onCreate reads them; null arguments produce
     * null extras.
     */
    private fun returnResult(facets: List<FilterFacet>?, priceItem: ItemsPrice?) {
        val intent = Intent().apply {
            putExtra("arg_filter", facets?.toTypedArray())
            putExtra("args_prices", priceItem)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter, menu)
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Up behaves as back, which sets no result here.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }
        if (menuItem.itemId == R.id.action_clear) {
            // Same as the reset button.
            returnResult(null, null)
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Sends the title, including the one set in onCreate, to the toolbar's own text view and hides
     * the action bar's title while showing the up arrow.
     */
    override fun setTitle(title: CharSequence) {
        viewBinding.toolbarTitle.text = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    companion object
}
