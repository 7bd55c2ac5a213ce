/*
 * Routes crash-listener registrations and bundles to whichever handler and logger the shared
 * CrashReportState currently holds. Until the analytics bridge arrives, registrations are buffered
 * next to a placeholder handler. onChanged then registers with the bridge, replays the buffer and
 * swaps in the new objects under the same lock.
 */
package app.crash;

import android.os.Bundle;

import analytics.AnalyticsBridge;
import analytics.AnalyticsBridgeImpl;
import animation.ScanStateHolder;
import app.callbacks3.Callback;
import app.callbacks3.DeferredValue;
import app.search.Holder;

import com.google.crypto.tink.internal.i0_2;

import crashdata.CrashListener;
import listeners.ListenerHandle;
import logging.EventLogger;
import registry.HandlerRegistry;
import registry.PlaceholderRegistry;

import java.util.ArrayList;
import java.util.Iterator;

public final class CrashReportForwarder implements HandlerRegistry, EventLogger, Callback {
    public final CrashReportState state;

    public CrashReportForwarder(CrashReportState crashReportState) {
        this.state = crashReportState;
    }

    /**
     * Buffering and forwarding happen in one hold of the state's lock, so a listener cannot slip
     * in between onChanged's replay and its swap.
     */
    @Override
    public void onCrashEvent(CrashListener listener) {
        CrashReportState crashReportState = this.state;
        synchronized (crashReportState) {
            Object obj = crashReportState.handler;
            // Remember listeners while only the placeholder registry is present.
            if (obj instanceof PlaceholderRegistry) {
                ((ArrayList) crashReportState.listeners).add(listener);
            }
            ((HandlerRegistry) crashReportState.handler).onCrashEvent(listener);
        }
    }

    @Override
    public void onChanged(DeferredValue deferredValue) {
        CrashReportState crashReportState = this.state;
        AnalyticsBridge bridge = (AnalyticsBridge) deferredValue.get();
        ScanStateHolder scanStateHolder = new ScanStateHolder(bridge, 17);
        i0_2 registration = new i0_2(5, false);
        AnalyticsBridgeImpl bridgeImpl = (AnalyticsBridgeImpl) bridge;
        // Tries the clx name first and falls back to crash; if both return null, the placeholders
        // stay and later listeners keep being buffered.
        ListenerHandle handle = bridgeImpl.registerListener("clx", registration);
        if (handle == null) {
            handle = bridgeImpl.registerListener("crash", registration);
        }
        if (handle != null) {
            ScanStateHolder scanStateHolder2 = new ScanStateHolder(16);
            Holder holder = new Holder(scanStateHolder, (byte) 0);
            synchronized (crashReportState) {
                Iterator it = ((ArrayList) crashReportState.listeners).iterator();
                // Each buffered listener is assigned to value in turn, so value ends up holding
                // the last one; an empty buffer leaves it untouched.
                while (it.hasNext()) {
                    CrashListener listener = (CrashListener) it.next();
                    scanStateHolder2.value = listener;
                }
                registration.c = scanStateHolder2;
                registration.b = holder;
                // From here on, onCrashEvent calls go to this handler and forwardBundle calls go
                // to holder.
                crashReportState.handler = scanStateHolder2;
                crashReportState.factory = holder;
            }
        }
    }

    /**
     * Reads factory without the lock; because the field is volatile, a swap made in onChanged is
     * visible here.
     */
    @Override
    public void forwardBundle(Bundle bundle) {
        ((EventLogger) this.state.factory).forwardBundle(bundle);
    }
}
