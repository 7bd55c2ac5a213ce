/*
 * Empty Marker implementation that declares no members of its own.
 */
package stub;

public final class EmptyMarker implements Marker {
}
