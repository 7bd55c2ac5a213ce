/*
 * Wraps one CrashContext reference that is fixed at construction.
 */
package app.crash;

import crashdata.CrashContext;

public final class CrashConfigHolder {
    public final CrashContext config;

    public CrashConfigHolder(CrashContext crashContext) {
        this.config = crashContext;
    }
}
