package util.collections;

import java.util.Collection;
import java.util.Set;

import markers.ReadOnlyMarker;

/**
 * Joins Set with the ReadOnlyMarker marker and declares no members of its own.
 */
public interface ObjectSet extends Set, Collection, ReadOnlyMarker {
}
