/*
 * Three outcome callbacks: success with token, state and new-user flag, cancel, error.
 */
package app.navigation;

public interface AuthCallback {

    void onSuccess(String relayToken, String state, boolean isNewUser);

    void onCancel();

    void onError();
}
