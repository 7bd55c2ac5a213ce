package stub;

/**
 * The type under which the Koin graph hands out its EmptyMarker (app.di6.ModuleDefinition, index 5);
 * BaseApplication resolves it at start. It has no members.
 */
public interface Marker {
}
