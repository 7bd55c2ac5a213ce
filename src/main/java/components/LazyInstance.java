package components;

import suppliers.Provider2;

/** Asks its provider once, on the first get(), and keeps the value. */
public class LazyInstance implements Provider2 {
    private Provider2 provider;
    private volatile Object instance;

    public LazyInstance(Provider2 provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object value = instance;
        if (value == null) {
            synchronized (this) {
                value = instance;
                if (value == null) {
                    value = provider.get();
                    instance = value;
                    provider = null;
                }
            }
        }
        return value;
    }
}
