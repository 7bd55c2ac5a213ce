package app.search

internal suspend fun signalCollectorCoroutine(viewModel: SearchViewModel) {
                    // The collection suspends until the product list flow completes. Every value goes to the
                    // same collector.
                    viewModel.useCase.items.collect(SearchStateCollector(viewModel, 0))
                }
