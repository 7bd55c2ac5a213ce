/*
 * Abstract ScreenEvent subtype grouping the map-related screen events.
 */
package app.events3;

public abstract class MapEvent extends ScreenEvent {
}
