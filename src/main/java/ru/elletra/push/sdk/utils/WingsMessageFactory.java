/*
 * Turns push payloads from Firebase, Huawei, Xiaomi or a raw JSON string into one WingsMessage
 * shape, then runs that message through subscription checks, storage and follow-up work. Each
 * static factory tags the message with its cloud name and passes the provider's string map through
 * as the message data. processingMessage first checks the subscription, then saves the message and
 * pulls an optional trackData map out of its custom_data. It then branches on the saved message's
 * numeric type to update the client, send a status, chain WorkManager jobs for unsent statuses, or
 * send a status and schedule an icon download.
 */
package ru.elletra.push.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OverwritingInputMerger;
import androidx.work.WorkManager;

import b00.ContextInitializer;
import prefs.SharedPrefs;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import ru.elletra.push.sdk.api.IServerData;
import ru.elletra.push.sdk.api.header.HttpHeaderManager;
import ru.elletra.push.sdk.model.content.worker.DownloadAndSaveIconWorker;
import ru.elletra.push.sdk.model.push.Message;
import ru.elletra.push.sdk.model.push.WingsMessage;
import ru.elletra.push.sdk.model.status.worker.GetUnsentStatusesWorker;
import ru.elletra.push.sdk.model.status.worker.RetryDeliveredWorker;

import yr.ChannelDao;
import yr.CityAdapter;
import yr.Lazy;
import yr.ServerDataBinder;
import yr.SubscriptionRepository;
import yr.TrackRepository;

import logger.EventLogger;

@Keep
public class WingsMessageFactory {

    /**
     * Canonical class name, passed as the source tag on the EventLogger calls in processingMessage
     * that do not use a repository tag.
     */
    private static final String LOGGER_NAME = WingsMessageFactory.class.getCanonicalName();

    @Keep
    public static WingsMessage fromFirebaseMessage(RemoteMessage remoteMessage) {
       // Firebase message tagged "google", with both boolean flags fixed to false; the provider's
       // TTL and data map are passed as they are.
       return new WingsMessage(
                "google",
                remoteMessage.getFrom(),
                remoteMessage.getMessageId(),
                false,
                remoteMessage.getTtl(),
                false,
                remoteMessage.getData());
    }

    @Keep
    public static WingsMessage fromHuaweiMessage(com.huawei.hms.push.RemoteMessage remoteMessage) {
        // Same mapping as the Firebase factory, tagged "huawei", with the payload taken from
        // getDataOfMap.
        return new WingsMessage(
                "huawei",
                remoteMessage.getFrom(),
                remoteMessage.getMessageId(),
                false,
                remoteMessage.getTtl(),
                false,
                remoteMessage.getDataOfMap());
    }

    @Keep
    public static WingsMessage fromXiaomiMessage(MiPushMessage miPushMessage) {
        // When the extras hold "callback.param", the id is the second colon-separated piece, so
        // "a:123:b" gives "123"; otherwise the provider's message id is used. A value with no
        // colon makes split return one element, and index 1 then throws to the caller.
        final String messageId = miPushMessage.getExtra().get("callback.param") != null
                ? Objects.requireNonNull(miPushMessage.getExtra().get("callback.param")).split(":")[1]
                : miPushMessage.getMessageId();

        // Writes into the MiPushMessage's own extras map, so the map passed on as data carries
        // message_id, title and body under the same keys that processingMessage reads back, e.g.
        // message_id for its error logs.
        miPushMessage.getExtra().put("message_id", messageId);
        miPushMessage.getExtra().put("title", miPushMessage.getTitle());
        miPushMessage.getExtra().put("body", miPushMessage.getContent());
        miPushMessage.getExtra().put("is_silent", miPushMessage.getExtra().get("is_silent"));

        // The topic goes where the other factories put the sender, getPassThrough goes in the TTL
        // position, and isArrivedMessage goes in the delivery-receipt position.
        return new WingsMessage(
                "xiaomi",
                miPushMessage.getTopic(),
                messageId,
                false,
                miPushMessage.getPassThrough(),
                miPushMessage.isArrivedMessage(),
                miPushMessage.getExtra());
    }

    /**
     * Expects an object with a "data" object plus "to", "message_id" and "time_to_live", and
     * optionally "mutable_content" and "delivery_receipt_requested". A null or empty payload, any
     * missing required key or a non-numeric TTL yields null, because every exception is swallowed.
     */
    public static WingsMessage parseWingsMessage(String payload, String cloud) {
        try {
            if (payload != null && !payload.isEmpty()) {
                JSONObject payloadObject = new JSONObject(payload);
                JSONObject data = payloadObject.getJSONObject("data");
                // LinkedHashMap keeps the keys in the order data.keys() returned them.
                Map<String, String> dataToBundle = new LinkedHashMap<>();
                Iterator<String> keys = data.keys();

                while(keys.hasNext()) {
                    String key = keys.next();
                    dataToBundle.put(key, data.getString(key));
                }

                // A flag is true only when its key is present and its string value equals "true"
                // ignoring case, so "TRUE" gives true, while "yes" or an absent key gives false.
                boolean mutableContent = payloadObject.has("mutable_content") && Boolean.parseBoolean(payloadObject.getString("mutable_content"));
                boolean deliveryReceiptRequested = payloadObject.has("delivery_receipt_requested") && Boolean.parseBoolean(payloadObject.getString("delivery_receipt_requested"));

                // time_to_live is read as a string and parsed, so "3600" gives 3600, while "abc"
                // throws NumberFormatException and the catch below returns null.
                return new WingsMessage(
                        cloud,
                        payloadObject.getString("to"),
                        payloadObject.getString("message_id"),
                        mutableContent,
                        Integer.parseInt(payloadObject.getString("time_to_live")),
                        deliveryReceiptRequested,
                        dataToBundle);
            }

            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the saved Message, or null when the device is unsubscribed, saving throws, or saving
     * returns null. The later branches all return the message after their side effects.
     */
    public Message processingMessage(
            Context context,
            IServerData serverDataProvider,
            HttpHeaderManager httpHeaderManager,
            SubscriptionRepository subscriptionRepository,
            ChannelDao messageRepository,
            Lazy clientRepository,
            ServerDataBinder serverDataBinder,
            a00.StatusRepository statusRepository,
            CityAdapter iconRepository,
            TrackRepository trackRepository,
            WingsMessage wingsMessage,
            String address,
            boolean preview) {
        try {
            // Unsubscribed device: if the message has data and an id, its status is sent with the
            // final flag false, and nothing is saved. An ExecutionException or
            // InterruptedException from the check or the send is only logged, and processing then
            // continues as if subscribed.
            if (!subscriptionRepository.isSubscribed()) {
                if (!wingsMessage.getData().isEmpty() && wingsMessage.getMessageId() != null) {
                    EventLogger.getInstance(context)
                            .log("info", "messageReceived", "success", null, null, 1, "no subscription found", wingsMessage.getMessageId(), LOGGER_NAME);
                    serverDataBinder.sendStatus(
                            serverDataProvider,
                            address,
                            wingsMessage.getMessageId(),
                            wingsMessage.getCloud(),
                            httpHeaderManager.getAdditionalHeaders("notifications"), wingsMessage.getData(),
                            false);
                }
                return null;
            }
        } catch (ExecutionException | InterruptedException e) {
            EventLogger.getInstance(context)
                    .log("error", "messageReceived", "error", null, e.getMessage(), 1, null, wingsMessage.getMessageId(), LOGGER_NAME);
        }

        // The address argument is overwritten here with the value stored under "address" in
        // SharedPrefs. That stored value, possibly null, is what every later status send and
        // worker input uses.
        address = SharedPrefs.getInstance(context).getString("address");
        Message message;
        try {
            // The message is stored from its cloud name and raw data map, with two zero arguments.
            // A failure is logged against the raw message_id and ends processing with null.
            message = messageRepository.saveMessage(
                    wingsMessage.getCloud(),
                    wingsMessage.getData(), 0, 0);
        } catch (ExecutionException | InterruptedException e) {
            EventLogger.getInstance(context)
                    .log("error", "messageReceived", "error", null, e.getMessage(), 1, null, wingsMessage.getData().get("message_id"), LOGGER_NAME);
            return null;
        }

        if (message == null) {
            EventLogger.getInstance(context)
                    .log("error", "messageReceived", "success", null, null, 1, "message is NULL", wingsMessage.getData().get("message_id"), LOGGER_NAME);
            return null;
        }

        // From here the id comes from the saved Message rather than the incoming WingsMessage; the
        // icon logs still read message_id from the raw data.
        String messageId = message.getMessageId();
        String cloud = wingsMessage.getCloud();
        String customData = wingsMessage.getData().get("custom_data");
        Map<String, String> trackDataMap = null;


        // Extract the "trackData" object from the message's custom data, if present
        ContextInitializer.initialize(messageRepository.context);
        // Each missing link (id, custom_data, parsed JSON, trackData) logs an info event and
        // leaves trackDataMap null. That null map is what the type 2 and type 0 status sends then
        // receive.
        if (messageId == null) {
            EventLogger.getInstance(messageRepository.context)
                    .log("info", "trackData", "success", null, null, 1, cloud + " messageId is NULL", messageId, "message-repository");
        } else {
            if (customData == null) {
                EventLogger.getInstance(messageRepository.context)
                        .log("info", "trackData", "success", null, null, 1, cloud + " customData is NULL", messageId, "message-repository");
            } else {
                // Malformed custom_data makes Gson throw JsonSyntaxException, which is not caught
                // in this method.
                JsonObject customDataJson = messageRepository.gson.fromJson(customData, JsonObject.class);
                if (customDataJson == null) {
                    EventLogger.getInstance(messageRepository.context)
                            .log("info", "trackData", "success", null, null, 1, cloud + " customDataJson is NULL", messageId, "message-repository");
                } else {
                    JsonObject trackDataMapJson = customDataJson.getAsJsonObject("trackData");
                    if (trackDataMapJson != null) {
                        trackDataMap = new HashMap<>();
                        Iterator<String> trackDataKeys = trackDataMapJson.keySet().iterator();

                        while (trackDataKeys.hasNext()) {
                            String trackDataKey = trackDataKeys.next();
                            // Every value is flattened with getAsString, so
                            // {"trackData":{"campaign":"c1","step":2}} becomes {campaign=c1,
                            // step=2}, both as strings. A nested object or array value throws
                            // instead.
                            trackDataMap.put(trackDataKey, trackDataMapJson.get(trackDataKey).getAsString());
                        }
                    } else {
                        EventLogger.getInstance(messageRepository.context)
                                .log("info", "trackData", "success", null, null, 1, cloud + " trackDataJson is NULL", messageId, "message-repository");
                    }
                }
            }
        }


        // Type 1 sends no status: it refreshes the client using the "client" and "device" values
        // stored in SharedPrefs and returns.
        if (message.getType() == 1) {
            clientRepository
                    .updateClient(
                            SharedPrefs.getInstance(context).getString("client"),
                            SharedPrefs.getInstance(context).getString("device"));

            return message;
        } else {
            // Type 2 is the only branch that sends its status with the final flag true; it passes
            // trackDataMap rather than the raw data.
            if (message.getType() == 2) {
                serverDataBinder.sendStatus(
                        serverDataProvider,
                        address,
                        message.getMessageId(),
                        wingsMessage.getCloud(),
                        httpHeaderManager.getAdditionalHeaders("notifications"), trackDataMap,
                        true);
                return message;
            } else {
                if (message.getType() == 3) {
                    // Without a stored address nothing is scheduled; the event is logged and the
                    // message is still returned below.
                    if (address == null) {
                        EventLogger.getInstance(serverDataBinder.context)
                                .log("error", "sendDelivered", "error", null, cloud + " address is NULL", 1, null, null, "status-repository");
                    } else {
                        // The first job may run without any network, while the retry job needs a
                        // connection. setRequiresDeviceIdle is only available from API 23 (M),
                        // hence the version guards.
                        Constraints.Builder unsentStatusesConstraints = new Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                                .setRequiresBatteryNotLow(false)
                                .setRequiresCharging(false)
                                .setRequiresStorageNotLow(false);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            unsentStatusesConstraints.setRequiresDeviceIdle(false);
                        }

                        Constraints.Builder retryDeliveredConstraints = new Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(false).setRequiresCharging(false).setRequiresStorageNotLow(false);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            retryDeliveredConstraints.setRequiresDeviceIdle(false);
                        }

                        // These headers use the "getNotification" key rather than "notifications".
                        // They are serialized to a JSON string because WorkManager Data holds only
                        // primitives and strings; a null map stays a null entry.
                        Map<String, String> additionalHeaders = serverDataBinder.headerManager.getAdditionalHeaders("getNotification");

                        // Server URL and credentials are copied into the input data because the
                        // worker runs later, outside this call, and gets nothing else from here.
                        OneTimeWorkRequest getUnsentStatusesWorkerRequest = new OneTimeWorkRequest.Builder(GetUnsentStatusesWorker.class)
                                .setConstraints(unsentStatusesConstraints.build())
                                .setInputData(new Data.Builder()
                                        .putString("server_url", serverDataBinder.serverData.getServerUrl())
                                        .putString("server_login", serverDataBinder.serverData.getServerLogin())
                                        .putString("server_password", serverDataBinder.serverData.getServerPassword())
                                        .putString("address", address)
                                        .putString("cloud", cloud)
                                        .putString("headers", additionalHeaders != null ? new Gson().toJson(additionalHeaders) : null)
                                        .build())
                                .build();

                        // The retry job gets no input of its own: OverwritingInputMerger feeds it
                        // the first job's output, with later values replacing earlier ones for the
                        // same key. Exponential backoff starts at 10 000 ms and roughly doubles
                        // each retry: about 10 s, 20 s, 40 s.
                        OneTimeWorkRequest retryDeliveredWorkerRequest = (new OneTimeWorkRequest.Builder(RetryDeliveredWorker.class))
                                .setConstraints(retryDeliveredConstraints.build())
                                .setInputMerger(OverwritingInputMerger.class)
                                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
                                .build();

                        // The two requests form one chain, so the retry job starts only after the
                        // unsent-statuses job succeeds, and it does not run if that job fails.
                        WorkManager.getInstance(serverDataBinder.context)
                                .beginWith(getUnsentStatusesWorkerRequest)
                                .then(retryDeliveredWorkerRequest)
                                .enqueue();
                    }

                    return message;
                } else {
                    // Type 0 sends its status with the final flag false, stores the raw message
                    // data, and may schedule an icon download taken from custom_data's
                    // "icon-image-url" field.
                    if (message.getType() == 0) {
                        serverDataBinder.sendStatus(serverDataProvider, address, message.getMessageId(), wingsMessage.getCloud(), httpHeaderManager.getAdditionalHeaders("notifications"), trackDataMap, false);

                        Map dataMapLocal = wingsMessage.getData();
                        String customDataLocal = (String) dataMapLocal.get("custom_data");

                        EventLogger
                                .getInstance(iconRepository.context)
                                .log("trace", "iconData", "success", null, null, 1, "parsing icon data", (String) dataMapLocal.get("message_id"), "icon-repository");

                        String imageUrl = null;
                        // A missing custom_data, or one that Gson parses to null, leaves imageUrl
                        // null with no error log; only a parsed object lacking the icon key is
                        // logged as an error.
                        if (customDataLocal != null) {
                            JsonObject asJsonObject = iconRepository.gson.fromJson(customDataLocal, JsonObject.class);
                            if (asJsonObject != null) {
                                JsonElement iconUrlElement = asJsonObject.get("icon-image-url");
                                if (iconUrlElement == null) {
                                    EventLogger
                                            .getInstance(iconRepository.context)
                                            .log("error", "iconData", "error", null, null, 1, "parsing icon data, icon url is NULL", (String) dataMapLocal.get("message_id"), "icon-repository");
                                } else {
                                    imageUrl = iconUrlElement.getAsString();
                                }
                            }
                        }

                        // The raw data is stored for the saved id whether or not an icon follows.
                        trackRepository.saveMessageData(message.getMessageId(), wingsMessage.getData());
                        // TextUtils.isEmpty also returns true for null, so the download is
                        // scheduled only for a non-empty URL.
                        if (imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
                            Constraints.Builder iconConstraints = (new Constraints.Builder())
                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                    .setRequiresBatteryNotLow(false)
                                    .setRequiresCharging(false)
                                    .setRequiresStorageNotLow(false);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                iconConstraints.setRequiresDeviceIdle(false);
                            }

                            // The worker receives the id and URL under the hyphenated keys
                            // "message-id" and "icon-image-url", not the underscore key
                            // "message_id" that the data map uses.
                            OneTimeWorkRequest workRequest = (new OneTimeWorkRequest.Builder(DownloadAndSaveIconWorker.class))
                                    .setConstraints(iconConstraints.build())
                                    .setInputData(new Data.Builder()
                                            .putString("message-id", message.getMessageId())
                                            .putString("icon-image-url", imageUrl)
                                            .build())
                                    .build();

                            WorkManager.getInstance(iconRepository.context)
                                    .enqueue(workRequest);

                            workRequest.getId();
                        }

                        return message;
                    } else {
                        // Any other type is returned as saved, with no status, storage or
                        // scheduling.
                        return message;
                    }
                }
            }
        }
    }
}
