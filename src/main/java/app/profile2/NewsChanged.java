/*
 * Profile edit event recording whether the news option is switched on. Equality and the hash
 * depend only on that flag.
 */
package app.profile2;

public final class NewsChanged extends ProfileEditEvent {
    public final boolean isEnabled;

    public NewsChanged(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NewsChanged)) return false;
        NewsChanged newsChanged = (NewsChanged) other;
        return isEnabled == newsChanged.isEnabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which matches equality on the
        // flag.
        return Boolean.hashCode(isEnabled);
    }

    @Override
    public final String toString() {
        return "News(isEnabled=" + isEnabled + ")";
    }
}
