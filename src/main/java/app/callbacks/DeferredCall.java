/*
 * Packs one of two deferred actions into a no-argument callback, with kind set only by the
 * constructor. Kind 0 comes from the first constructor and passes the view model, media file,
 * number and name to the upload view model's startUploading lambda. Kind 1 comes from the second
 * constructor, logs the request parameters and then asks the chat session's message store for
 * history. The fields keep the captured values, so each invoke replays the same arguments.
 */
package app.callbacks;

import app.injection.ChatSessionHolder;
import app.media.MediaFile;

import applog.AppLog;

import functions.Callback;

import logging.LogSink;

public final class DeferredCall implements Callback {

    public final int kind;

    public final Object first;

    public final Object second;

    public final long number;

    public final String name;

    public DeferredCall(UploadFilesViewModel uploadFilesViewModel, MediaFile mediaFile, long j2, String str) {
        this.kind = 0;
        this.first = uploadFilesViewModel;
        this.second = mediaFile;
        this.number = j2;
        this.name = str;
    }

    @Override
    public final Object invoke() {
        int i2 = this.kind;
        Object second = this.second;
        Object startUploading = this.first;
        long number = this.number;
        switch (i2) {
            case 0:
                String name = this.name;
                return UploadFilesViewModel.lambda$startUploading$0((UploadFilesViewModel) startUploading, (MediaFile) second, number, name);
            default:
                // For kind 1 the constructor stored the widget id in first and the session holder
                // in second, so these casts match that layout; name carries the client id and
                // number the site id.
                String str3 = (String) startUploading;
                ChatSessionHolder mChat = (ChatSessionHolder) second;
                String str4 = this.name;
                LogSink logSink = AppLog.instance;
                AppLog.log("Create request to get message history, parameters: clientId = " + str4 + ", siteId = " + number + ",  widgetId = " + str3);
                return mChat.messageStore.loadHistory(str4, number, str3);
        }
    }

    public DeferredCall(String str, long j2, String widgetId, ChatSessionHolder chatSessionHolder) {
        this.kind = 1;
        this.name = str;
        this.number = j2;
        this.first = widgetId;
        this.second = chatSessionHolder;
    }
}
