/*
 * Writes each analytics string to the debug log under a fixed tag through one shared instance; a
 * null string throws, and exceptions from logging are swallowed.
 */
package org.koin.generated.DefaultKy;

public final class AnalyticsLogger implements EventSink {
    public static final AnalyticsLogger instance = new AnalyticsLogger();

    @Override // org.koin.generated.DefaultKy.EventSink
    public final void log(String str) {
        str.getClass();
        try {
            LoggerKt.logDebug("SID_ANALYTIC_LOGGER", str, false, 12);
        } catch (Exception e) {
        }
    }
}
