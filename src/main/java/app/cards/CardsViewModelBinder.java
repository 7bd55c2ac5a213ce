/*
 * Keeps a StoreRepository and, once at construction, wraps the StateFlow returned by its getState
 * in a FlowTransform stored as stateCollector.
 */
package app.cards;

import kotlinx.coroutines.flow.StateFlow;

import app.checkout3.StoreRepository;

import app.paging.FlowTransform;

public final class CardsViewModelBinder {
    public final StoreRepository viewModel;
    public final FlowTransform stateCollector;

    public CardsViewModelBinder(StoreRepository storeRepository) {
        this.viewModel = storeRepository;
        StateFlow state = storeRepository.getState();
        this.stateCollector = new FlowTransform(state, 5);
    }
}
