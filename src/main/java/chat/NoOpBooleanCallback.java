/*
 * Activity result callback that drops every result it is given.
 */
package chat;

public final class NoOpBooleanCallback implements androidx.activity.result.ActivityResultCallback<Object> {
    @Override
    public final void onActivityResult(Object obj) {
        // The result is ignored
    }
}
