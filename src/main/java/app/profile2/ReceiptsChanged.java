package app.profile2;

/**
 * Profile edit event recording whether the receipts option is switched on. Equality and the hash
 * depend only on that flag.
 */
public final class ReceiptsChanged extends ProfileEditEvent {
    public final boolean isEnabled;

    public ReceiptsChanged(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReceiptsChanged)) return false;
        ReceiptsChanged receiptsChanged = (ReceiptsChanged) other;
        return isEnabled == receiptsChanged.isEnabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which matches equality on the
        // flag.
        return Boolean.hashCode(isEnabled);
    }

    @Override
    public final String toString() {
        return "Receipts(isEnabled=" + isEnabled + ")";
    }
}
