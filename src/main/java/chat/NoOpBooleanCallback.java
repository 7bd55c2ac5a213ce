package chat;

/**
 * Listener with no effect; it accepts any result value, including null.
 */
public final class NoOpBooleanCallback implements g.b_2 {
    @Override
    public final void onActivityResult(Object obj) {
        // The result is ignored
    }
}
