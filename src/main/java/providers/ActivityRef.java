package providers;

/** Hands out a value each time it is asked; factories take their inputs through it. */
public interface ActivityRef {
    Object get();
}
