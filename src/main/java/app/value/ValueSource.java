/*
 * Interface for anything that supplies one string through getValue.
 */
package app.value;

public interface ValueSource {
    String getValue();
}
