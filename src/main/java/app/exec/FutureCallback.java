/*
 * Receives either the failure cause or the successful result of a computation.
 */
package app.exec;

public interface FutureCallback {
    void onFailure(Throwable throwable);
    void onSuccess(Object result);
}
