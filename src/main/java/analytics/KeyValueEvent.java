/*
 * Event with a name that must not be null and a value that is not checked.
 */
package analytics;

public final class KeyValueEvent extends BaseEvent {
    public final String name;
    public final String value;

    public KeyValueEvent(String name, String value) {
        name.getClass();
        this.name = name;
        this.value = value;
    }
}
