/*
 * View model that publishes a read-only StateFlow, starting from StateDefaults.initialState(); the
 * config, state and event flows of the supplied StateSource are combined and handed to a
 * LoadingStateCombiner that is given this view model.
 */
package org.koin.generated.DefaultKy;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateViewModel extends ViewModel {
    public static final int STABLE = 0;
    public final AppConfig repository;
    public final StateMapper preferences;
    public final MutableStateFlow state$delegate;
    public final StateFlow state;

    public StateViewModel(AppConfig repository, StateMapper preferences, StateSource stateSource) {
        super();
        this.repository = repository;
        this.preferences = preferences;
        StateKind kind = StateKind.DEFAULT;
        this.state$delegate = StateFlowKt.MutableStateFlow(StateDefaults.initialState());
        // asStateFlow exposes the mutable flow read-only, so only code holding state$delegate can
        // change the value.
        this.state = FlowKt.asStateFlow(this.state$delegate);
        // The cast requires StateSourceImpl, and any other StateSource fails here with
        // ClassCastException; combine waits until each of the three flows has emitted once before
        // the combiner first runs.
        StateSourceImpl source = (StateSourceImpl) stateSource;
        // Recomputes the state whenever one of the three source flows emits, for the lifetime of the view model.
        FlowKt.launchIn(FlowKt.combine(source.configFlow(), source.stateFlow(), source.eventFlow(),
                new LoadingStateCombiner(this, null)), ViewModelKt.getViewModelScope(this));
    }
}
