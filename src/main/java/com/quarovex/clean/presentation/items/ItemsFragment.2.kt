package com.quarovex.clean.presentation.items

// Kept out: the rest of ItemsFragment, its filter branch, which opens the clean FilterActivity
// (com/quarovex/clean/presentation/items/filters/FilterActivity.kt, out of the build). Merge these
// members back into ItemsFragment when that activity comes in.
class ItemsFragment {

    companion object {
        private const val ARGS_PRICE = "args_prices"
        private const val ARGS_FILTER = "arg_filter"
    }

    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    // Clear the current list until data for the new filter arrives
                    itemsViewModel.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())

                    // The typed getParcelableExtra overload exists only from API 33; older
                    // releases use the untyped call.
                    val price: ProductsPrice? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(ARGS_PRICE, ProductsPrice::class.java)
                    } else {
                        intent.getParcelableExtra<ProductsPrice>(ARGS_PRICE)
                    }

                    val filter: List<FilterFacet>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableArrayExtra(
                            ARGS_FILTER,
                            FilterFacet::class.java
                        )?.toList()
                    } else {
                        // Generics are erased, so this cast checks only that the value is a List
                        // and not the type of its elements.
                        intent.getParcelableArrayExtra(ARGS_FILTER)?.toList() as? List<FilterFacet>
                    }

                    // Either half of the pair can be null when the filter screen returned no value
                    // for it.
                    binding.filterStateLiveData().value = Pair(filter, price)
                }
            }
        }

    fun onViewCreated() {
        // The filter screen is opened only when there are facets or a price range to filter by
        sortViewModel.filterClicks()
            .filter {
                !binding.meta().value?.filterFacets.isNullOrEmpty() ||
                    binding.meta().value?.prices != null
            }
            .onEach {
                Analytics.track(AnalyticsEvent.filter())
                filterLauncher.launch(
                    Intent(activity, FilterActivity::class.java).apply {
                        // selectedFilters() may be null, in which case the extra is put as a null
                        // array.
                        putExtra(ARGS_FILTER, binding.selectedFilters()?.toTypedArray())
                        putExtra(ARGS_PRICE, binding.meta().value?.prices)
                    }
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

    }
}
