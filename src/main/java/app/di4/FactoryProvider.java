/*
 * Provider whose get resolves through the base class's existingOrNull on every call and keeps no
 * instance of its own.
 */
package app.di4;

import core.BuyOneClickContinuation;
import pr.b_2;

public final class FactoryProvider extends BaseProvider {
    public FactoryProvider(b_2 definition) {
        super(definition);
    }

    @Override
    public final Object get(BuyOneClickContinuation buyOneClickContinuation) {
        return existingOrNull(buyOneClickContinuation);
    }

    // Variant with an extra flags argument that is ignored
    public FactoryProvider(b_2 definition, int flags) {
        super(definition);
    }
}
