package app.network2;

public abstract class StatusCodeProvider {
    /**
     * A boxed Integer, so implementations may return null.
     */
    public abstract Integer getStatusCode();
}
