package app.callbacks3;

public interface Callback {
    /**
     * Receives only the new Qualifiers value; no previous value is passed.
     */
    void onChanged(Qualifiers value);
}
