/*
 * Immutable holder for a single int version value.
 */
package app.db.room;

public final class VersionHolder {

    public final int value;

    public VersionHolder(int version) {
        this.value = version;
    }
}
