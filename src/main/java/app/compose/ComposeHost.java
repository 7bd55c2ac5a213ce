package app.compose;

import app.profile.ProfileDomainModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the signed-in profile; null while nobody is signed in. Koin builds it as ComposeHost(3):
 * the int picked this branch of the merged base class and is otherwise unused.
 */
public final class ComposeHost {

    public final MutableStateFlow<ProfileDomainModel> state;

    public ComposeHost(int value) {
        this.state = StateFlowKt.MutableStateFlow(null);
    }

    public final MutableStateFlow<ProfileDomainModel> getState() {
        return state;
    }

    public final StateFlow<ProfileDomainModel> getStateFlow() {
        return FlowKt.asStateFlow(state);
    }

    public final void updateProfile(ProfileDomainModel profile) {
        state.setValue(profile);
    }

    public final void clear() {
        state.setValue(null);
    }
}
