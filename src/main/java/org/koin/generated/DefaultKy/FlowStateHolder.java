/*
 * Exposes a StateFlow as a composer-remembered state. The state object is created from the flow's
 * current value and stored in the composer slot. A PageStateCollector holding the flow and that
 * state is then passed to q0.l0_2.d with effectKey.
 */
package org.koin.generated.DefaultKy;

import kotlinx.coroutines.flow.StateFlow;

public abstract class FlowStateHolder {
    public static final q0.e1_2 collectAsState(StateFlow stateFlow, String key, q0.o_2 composer, int changed, int defaults) {
        stateFlow.getClass();
        q0.t_2 composerImpl = (q0.t_2) composer;
        composerImpl.W(10670879);
        // When bit 1 of defaults is set the key argument is ignored and a fixed empty-string key
        // is used.
        String effectKey = (defaults & 1) != 0 ? "" : key;
        boolean keyChanged = composerImpl.f(effectKey);
        Object rememberedValue = composerImpl.K();
        // create the state holder on first composition or when the key changes
        if (keyChanged || rememberedValue == q0.n_2.a) {
            // The new holder starts from stateFlow.getValue(), so the returned state already
            // carries the flow's current value when it is created.
            rememberedValue = q0.b_2.k(stateFlow.getValue(), null, 2);
            composerImpl.f0(rememberedValue);
        }
        q0.e1_2 state = (q0.e1_2) rememberedValue;
        q0.l0_2.d(new PageStateCollector(stateFlow, state, null), effectKey, composerImpl);
        composerImpl.p(false);
        return state;
    }
}
