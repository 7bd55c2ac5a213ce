/*
 * Provider that keeps one shared object in the instance field. get runs a SingletonInitializer
 * while holding this object's monitor and then returns the field. If the field is still unset, it
 * logs an error and returns null.
 */
package app.di4;

import core.BuyOneClickContinuation;
import diagnostics.Logger;
import pr.b_2;

public final class SingletonProvider extends BaseProvider {
    public Object instance;

    public SingletonProvider(b_2 definition) {
        super(definition);
    }

    @Override
    public final Object existingOrNull(BuyOneClickContinuation buyOneClickContinuation) {
        Object obj = this.instance;
        // While nothing is cached yet, the lookup falls back to the base class's existingOrNull.
        if (obj == null) {
            return super.existingOrNull(buyOneClickContinuation);
        }
        if (obj != null) {
            return obj;
        }
        Logger.error("Single instance created couldn't return value");
        return null;
    }

    @Override
    public final Object get(BuyOneClickContinuation buyOneClickContinuation) {
        SingletonInitializer singletonInitializer = new SingletonInitializer(1, this, buyOneClickContinuation);
        synchronized (this) {
            // Running the initializer under the monitor makes concurrent get calls run it one at a
            // time.
            singletonInitializer.invoke();
        }
        Object value = this.instance;
        if (value != null) {
            return value;
        }
        Logger.error("Single instance created couldn't return value");
        return null;
    }

    // Variant with an extra flags argument that is ignored
    public SingletonProvider(b_2 definition, int flags) {
        super(definition);
    }
}
