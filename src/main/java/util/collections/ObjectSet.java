package util.collections;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Joins Set with the KMappedMarker (read-only) marker and declares no members of its own.
 */
public interface ObjectSet extends Set, Collection, KMappedMarker {
}
