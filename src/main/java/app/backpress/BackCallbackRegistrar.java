package app.backpress;

import androidx.activity.q;

/**
 * Single abstract method, so implementations can be written as lambdas.
 */
public interface BackCallbackRegistrar {
    void addCallback(q qVar);
}
