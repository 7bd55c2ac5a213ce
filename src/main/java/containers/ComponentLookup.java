package containers;

/** The container a component is created from. */
public interface ComponentLookup {
}
