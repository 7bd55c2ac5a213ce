/*
 * Holds the handler, logger factory and buffered listeners shared by CrashReportForwarder. The
 * CheckItem constructor installs placeholders and registers a forwarder. The other constructor
 * sets only listeners and leaves handler and factory null.
 */
package app.crash;

import androidx.emoji2.text.j;

import deferred.CheckItem;
import registry.PlaceholderRegistry;
import validation.EmailValidator;

import java.util.ArrayList;

public final class CrashReportState {
    public volatile Object factory;
    public volatile Object handler;
    public final Object listeners;

    public CrashReportState(j source) {
        this.listeners = source;
    }

    public CrashReportState(CheckItem checkItem) {
        this.handler = new PlaceholderRegistry();
        this.listeners = new ArrayList();
        this.factory = new EmailValidator(5);
        checkItem.addCallback(new CrashReportForwarder(this));
    }
}
