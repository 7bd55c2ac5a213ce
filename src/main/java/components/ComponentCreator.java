package components;

import containers.ComponentLookup;

/** Creates a component from the container it lives in. */
public interface ComponentCreator {
    Object create(ComponentLookup lookup);
}
