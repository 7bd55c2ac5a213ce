/*
 * Checked exception carrying only a message, used when a location cannot be obtained.
 */
package location;

public final class LocationException extends Exception {
    public LocationException(String message) {
        super(message);
    }
}
