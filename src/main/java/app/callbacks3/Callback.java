package app.callbacks3;

public interface Callback<T> {
    /**
     * Receives only the new value; no previous value is passed.
     */
    void onChanged(T value);
}
