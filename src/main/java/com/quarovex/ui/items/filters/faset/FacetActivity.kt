/*
 * Shows the filters of one facet, passed in the "arg_filter" extra, as a checkable list and
 * returns the edited facet to the caller. The facet's multiselect flag picks single or multi
 * choice, and each toggle writes straight into the matching Filter's checked field. Reset clears
 * every flag, while apply puts the adapter's items into the facet and finishes with RESULT_OK.
 */
package com.quarovex.ui.items.filters.faset

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.databinding.FilterActivityBinding
import com.quarovex.gorzdrav.R
import com.quarovex.valueobject.Filter
import com.quarovex.valueobject.FilterFacet
import eh.FilterAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import base.BaseActivity
import decorations.DividerDecoration
import androidx.recyclerview.widget.ConcatAdapter
import recycler.addAdapters
import wi.SelectionAdapter

class FacetActivity : BaseActivity() {

    private val viewBinding by viewBinding(FilterActivityBinding::bind)

    /**
     * Item flags are changed in place, so adapter.items already holds the user's toggles when
     * reset or apply reads them.
     */
    private val adapter: FilterAdapter by lazy {
        FilterAdapter(choiceMode).apply {
            setOnCheckedListener { position, checked ->
                (getItem(position) as Filter).checked = checked
            }
        }
    }

    /**
     * Multi choice only when multiselect is true; a false flag or a missing facet falls back to
     * single choice.
     */
    private val choiceMode: SelectionAdapter.Mode by lazy {
        if (facet?.multiselect == true) {
            SelectionAdapter.Mode.MULTI_CHOICE
        } else {
            SelectionAdapter.Mode.SINGLE_CHOICE
        }
    }

    private val facet: FilterFacet? by lazy {
        intent.getParcelableExtra("arg_filter")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.filter_activity)

        setSupportActionBar(viewBinding.toolbar)
        title = facet?.name

        // Clears the checked flag on each item, re-sets the data with no preselected items, then
        // redraws every row.
        viewBinding.reset.clicks().onEach {
            val list = adapter.items
            list.forEach {
                it.checked = false
            }
            adapter.setData(list, emptyList())
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }.launchIn(lifecycleScope)

        viewBinding.apply.clicks().onEach {
            // Reads the extra again instead of using the cached facet, and replaces its data with
            // the adapter's current items.
            val f: FilterFacet? = intent.getParcelableExtra<FilterFacet?>("arg_filter")?.apply {
                data = adapter.items
            }
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("arg_filter", f)
            })
            finish()
        }.launchIn(lifecycleScope)

        val concatAdapter = ConcatAdapter()

        // Items already checked in the incoming facet become the initial selection.
        adapter.setData(facet?.data, facet?.data?.filter { it.checked })
        concatAdapter.addAdapters(
            adapter
        )
        viewBinding.list.adapter = concatAdapter

        val itemDecoration = DividerDecoration(ContextCompat.getDrawable(this, R.drawable.divider), 1, false, true)
        itemDecoration.setAdapter(adapter)
        viewBinding.list.addItemDecoration(itemDecoration)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home triggers back navigation; the result of when is discarded and super handles
            // every item afterwards.
            android.R.id.home -> onBackPressed()
            else -> Unit
        }.let {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Assigning title in onCreate lands here, so the name shows in the toolbar's own text view,
     * the action bar title is hidden and the up arrow is shown.
     */
    override fun setTitle(title: CharSequence) {
        viewBinding.title.text = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }
}
