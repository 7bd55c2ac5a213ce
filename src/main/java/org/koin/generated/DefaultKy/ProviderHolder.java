/*
 * Exposes PendingTask.provider through a static getter, read afresh at each call.
 */
package org.koin.generated.DefaultKy;

public abstract class ProviderHolder {
    public static r.i_2 getProvider() {
        return PendingTask.provider;
    }
}
