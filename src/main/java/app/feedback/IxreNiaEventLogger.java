package app.feedback;

import java.util.Map;

import ru.ixrenia.pub.sdk.UxFbOnEventsListener;

import logging.AppLogger;

public final class IxreNiaEventLogger implements UxFbOnEventsListener {
    /**
     * Single shared instance that the SDK can call back into.
     */
    public static final IxreNiaEventLogger INSTANCE = new IxreNiaEventLogger();
    public static final AppLogger logger;

    static {
        // All messages from this listener go through this one sink with the same tag.
        AppLogger sink = AppLogger.INSTANCE;
        sink.tag("IxreNiaListener");
        logger = sink;
    }

    @Override // ru.ixrenia.pub.sdk.UxFbOnEventsListener
    public final void uxFbNoCampaignToStart(String str) {
        AppLogger logSink = logger;
        // The message is fully built before the call, so no format arguments are passed.
        logSink.warn("Can't start campaign for eventName " + str, new Object[0]);
    }

    @Override // ru.ixrenia.pub.sdk.UxFbOnEventsListener
    public final void uxFbOnStartCampaign(int i, String str) {
        AppLogger logSink = logger;
        logSink.info("Start campaign " + i + " from event " + str, new Object[0]);
    }

    @Override // ru.ixrenia.pub.sdk.UxFbOnEventsListener
    public final void uxFbOnTerminateCampaign(int i, String str, int i2, int i3) {
        AppLogger logSink = logger;
        logSink.info("Terminate campaign " + i + " from event " + str, new Object[0]);
    }

    @Override // ru.ixrenia.pub.sdk.UxFbOnEventsListener
    public final void uxFbOnFinishCampaign(int i, String str) {
        AppLogger logSink = logger;
        logSink.info("Finish campaign " + i + " from event " + str, new Object[0]);
    }

    @Override // ru.ixrenia.pub.sdk.UxFbOnEventsListener
    public final void uxFbOnReady() {
        AppLogger logSink = logger;
        logSink.info("Sdk is ready", new Object[0]);
    }

    @Override // ru.ixrenia.pub.sdk.UxFbOnEventsListener
    public final void uxFbOnFieldsEvent(int i, String str, Map<String, String> map) {
        AppLogger logSink = logger;
        // The map is printed using its toString form.
        logSink.warn("Bad fields " + map + " on campaign for event " + str, new Object[0]);
    }
}
