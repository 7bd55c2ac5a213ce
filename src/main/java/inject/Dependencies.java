package inject;

import providers.ActivityRef;

/** A provider that hands out the one instance it holds (the feedback SDK's providers take their inputs so). */
public final class Dependencies implements ActivityRef {
    public final Object instance;

    public Dependencies(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
