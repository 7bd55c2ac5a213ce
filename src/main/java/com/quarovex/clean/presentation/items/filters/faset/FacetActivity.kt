/*
 * Shows the options of one filter facet, received in the intent under "arg_filter", as a checkable
 * list and returns the edited facet as the activity result. The adapter's check listener writes
 * each toggle straight into the Filter objects it holds, so those items are the only edit state.
 * Reset clears them, and apply copies them into the facet before finishing with RESULT_OK.
 */
package com.quarovex.clean.presentation.items.filters.faset

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import recycler.addAdapters
import wi.SelectionAdapter
import wi.SelectionAdapter.Mode as SelectionMode
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import base.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.quarovex.clean.domain.models.Filter
import com.quarovex.clean.domain.models.FilterFacet
import com.quarovex.databinding.FilterActivityBinding
import com.quarovex.gorzdrav.R
import decorations.DividerDecoration
import facets.FacetAdapter
import reactivecircus.flowbinding.android.view.clicks
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FacetActivity : BaseActivity() {

    private val viewBinding by viewBinding(FilterActivityBinding::bind)
    private val binding: FilterActivityBinding get() = viewBinding

    /**
     * Read lazily, first in onCreate via title; null when the extra is absent.
     */
    private val facet: FilterFacet? by lazy {
        intent.getParcelableExtra<FilterFacet>("arg_filter")
    }

    private val adapter: FacetAdapter by lazy {
        FacetAdapter(selectionMode).apply {
            // The cast assumes every adapter item is a Filter; flags set here are what apply later
            // sends back.
            setOnCheckedListener { position: Int, checked: Boolean ->
                    (this@apply.getItem(position) as Filter).checked = checked
            }
        }
    }

    private val selectionMode: SelectionMode by lazy {
        // A null facet or a multiselect that is false or null gives SINGLE_CHOICE.
        if (facet?.multiselect == true) {
            SelectionMode.MULTI_CHOICE
        } else {
            SelectionMode.SINGLE_CHOICE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.filter_activity)

        setSupportActionBar(binding.toolbar)
        title = facet?.name
        // click events of the button as a Flow
        binding.reset.clicks().onEach {
            val items = adapter.items
            items.forEach { it.checked = false }
            // Passing an empty selection keeps the adapter's selection in step with the flags just
            // cleared.
            adapter.setData(items, emptyList())
            adapter.notifyItemRangeChanged(0, adapter.itemCount - 1, null)
        }.launchIn(lifecycleScope)

        binding.apply.clicks().onEach {
            // The extra is read again rather than reusing facet, and its data is replaced by the
            // adapter's items.
            val fFacet = intent.getParcelableExtra<FilterFacet>("arg_filter")
            fFacet?.data = adapter.items
            setResult(RESULT_OK, Intent().putExtra("arg_filter", fFacet))
            finish()
        }.launchIn(lifecycleScope)

        binding.list.adapter = ConcatAdapter().apply {
            addAdapters(adapter.apply {
                // The initial selection is the checked subset, e.g. [A checked, B, C checked]
                // gives [A, C].
                setData(facet?.data, facet?.data?.filterTo(arrayListOf()) { it.checked })
            })
        }
        DividerDecoration(
            ContextCompat.getDrawable(
                this@FacetActivity, R.drawable.divider
            ), 1, false, true
        ).apply {
            setAdapter(adapter)
            binding.list.addItemDecoration(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow acts as back, which finishes without setting a result.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setTitle(title: CharSequence) {
        // The title goes into the layout's own text view, so the toolbar's title display is
        // switched off.
        binding.title.text = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }
}
