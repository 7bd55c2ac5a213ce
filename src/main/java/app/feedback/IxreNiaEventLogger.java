/*
 * Receives IxreNia SDK callbacks and writes one log line per callback through a shared AppLogger
 * tagged "IxreNiaListener". A single instance is created when the class loads. It keeps no state,
 * so each callback only formats its arguments into a message. A campaign that cannot start and a
 * fields event are logged as warnings; the other callbacks are logged as info.
 */
package app.feedback;

import java.util.Map;

import ru.ixrenia.pub.sdk.UxFbOnEventsListener;

import logging.AppLogger;

public final class IxreNiaEventLogger implements UxFbOnEventsListener {
    public static final IxreNiaEventLogger INSTANCE = new IxreNiaEventLogger();
    public static final AppLogger logger;

    static {
        AppLogger sink = AppLogger.INSTANCE;
        sink.tag("IxreNiaListener");
        logger = sink;
    }

    @Override // ru.ixrenia.pub.sdk.UxFbOnEventsListener
    public final void uxFbNoCampaignToStart(String eventName) {
        AppLogger logSink = logger;
        // new Object[0] supplies no format arguments, because the message is already fully built
        // by concatenation.
        logSink.warn("Can't start campaign for eventName " + eventName, new Object[0]);
    }

    @Override // ru.ixrenia.pub.sdk.UxFbOnEventsListener
    public final void uxFbOnStartCampaign(int campaignId, String eventName) {
        AppLogger logSink = logger;
        // The message names both the campaign id and the event that triggered it, so start,
        // terminate and finish lines for one campaign can be matched up.
        logSink.info("Start campaign " + campaignId + " from event " + eventName, new Object[0]);
    }

    @Override // ru.ixrenia.pub.sdk.UxFbOnEventsListener
    public final void uxFbOnTerminateCampaign(int campaignId, String eventName, int pagesCount, int terminatedPage) {
        AppLogger logSink = logger;
        logSink.info("Terminate campaign " + campaignId + " from event " + eventName, new Object[0]);
    }

    @Override // ru.ixrenia.pub.sdk.UxFbOnEventsListener
    public final void uxFbOnFinishCampaign(int campaignId, String eventName) {
        AppLogger logSink = logger;
        logSink.info("Finish campaign " + campaignId + " from event " + eventName, new Object[0]);
    }

    @Override // ru.ixrenia.pub.sdk.UxFbOnEventsListener
    public final void uxFbOnReady() {
        AppLogger logSink = logger;
        logSink.info("Sdk is ready", new Object[0]);
    }

    @Override // ru.ixrenia.pub.sdk.UxFbOnEventsListener
    public final void uxFbOnFieldsEvent(int campaignId, String eventName, Map<String, String> fieldValues) {
        AppLogger logSink = logger;
        // The field map is appended through its own string form, so every key and value it holds
        // appears in the log line.
        logSink.warn("Bad fields " + fieldValues + " on campaign for event " + eventName, new Object[0]);
    }
}
