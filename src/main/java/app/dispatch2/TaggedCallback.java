/*
 * Packs an int tag and two untyped slots into one object that implements many callback interfaces,
 * so each call site creates one instance holding just the references its handler needs. Each
 * handler casts `first` and `second` to the types its call site expects. Where one interface
 * method serves several sites, `kind` picks the branch; the other methods ignore `kind`. A wrong
 * mix of `kind` and slot types is only caught when the method runs, as a ClassCastException, not
 * at construction. The fields are final, so an instance keeps the same references for its whole
 * life.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Trace;
import android.view.MenuItem;

import app.callbacks3.Callback;
import app.callbacks3.ChangeEvent;
import app.collections.persistent.TaskMap;
import app.collections2.ListUtils;
import app.popup.menu.PopupMenuItem;
import app.ui.chat.AgentTextHolder;
import chat.ChatViewModel;

import chatio.MessageSender;

import chips.ChipSelectionListener;

import cloud.galvenor.mobile_sdk.managers.GatewayManager;

import com.android.volley.Response;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.chip.ChipGroup;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.crypto.tink.internal.f0_2;
import com.google.crypto.tink.internal.g0_2;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.fensanix.sdk.model.pojo.message.ClientMessage;

import components.ComponentDefinition;
import components.InstanceFactory;

import crypto.EncryptedPayload;

import dedup.PendingRequests;

import eventdata.EventDataBuilder;

import feedback.shared.sdk.api.network.entities.CampaignPagesResult;
import feedback.shared.sdk.api.network.entities.PostCampaignAnswersRequest;
import feedback.shared.sdk.api.network.entities.PostCampaignAnswersResponse;
import feedback.shared.sdk.api.network.entities.ScreenshotResult;

import feedbackcallbacks.FeedbackCallback;

import functions.SuspendFunction2;

import guard.GuardedTask;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import libinfo.LibraryVersionInfo;

import menu.ScreenFactoryHolder;

import metrics.DropReason;

import org.json.JSONObject;

import priority.PriorityLevel;

import render.StateHolder;

import requests.RequestSubmitter;

import resolve.DependencyResolver;

import review.InAppReviewManager;

import reviewflow.ReviewInfoBase;
import reviewflow.ReviewInfoData;
import reviewflow.ReviewResultReceiver;

import ru.zenvenix.ui.main.addresses.main.MainAddressSelectionFragment;
import ru.zenvenix.ui.main.checkout.CheckoutFragment;

import storage.DatabaseFunction;
import storage.EventStore;
import storage.MetadataEntry;
import storage.StoreConfig;
import storage.StoredEvent;

import survey.CallbackAdapter;
import feedback.ui.CampaignAnswersRequest;
import survey.FeedbackApiClient;
import survey.ScreenshotUploadRequest;

import transport.EventData;
import transport.TaskRequest;

import versioning.VersionExtractor;

// One callback type shared by several call sites; `kind` selects the behaviour
// where a single interface method serves more than one of them.
public final class TaggedCallback
    implements GuardedTask,
               OnCompleteListener,
               DatabaseFunction,
               Response.Listener,
               Continuation,
               InstanceFactory,
               ScreenFactoryHolder,
               ChipSelectionListener,
               RequestSubmitter,
               Callback {

    /**
     * Branch selector: onComplete tests for 2, runTask for 0, submitRequest for 13 and buildInfo
     * for 8. Any other value takes that method's default branch.
     */
    public final int kind;
    /**
     * What `first` and `second` hold depends on the method and branch. Their order is not
     * consistent: in submitRequest, kind 13 puts the API client in `first`, while the screenshot
     * branch puts it in `second`.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the arguments without checks; a null slot only fails when a handler dereferences it.
     */
    public TaggedCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // ── ChipSelectionListener ─────────────────────────────────────────────────

    @Override public void onChipsChecked(ChipGroup group, ArrayList checkedIds) {
        // `second` holds the suggestion texts, indexed by chip id.
        AgentTextHolder holder = (AgentTextHolder) this.first;
        List suggestions = (List) this.second;
        // Empty checkedIds is a no-op.
        if (!checkedIds.isEmpty()) {
            ChatViewModel viewModel = holder.viewModel;
            ClientMessage.a_2 messageFactory = ClientMessage.f;
            // Only the first checked id is used, and it is read as a list position. For checked
            // ids [2, 5], suggestions.get(2) is sent. An id at or beyond the list size throws
            // IndexOutOfBoundsException.
            Object selected = ListUtils.firstOrNull(checkedIds);
            ClientMessage message = messageFactory
                    .c((String) suggestions.get(((Number) selected).intValue()));
            MessageSender sender = (MessageSender) viewModel.messageSender;
            // If the view model has no sender, the selection is dropped without any message.
            if (sender != null) {
                sender.send(message);
            }
        }
    }

    // ── Response.Listener ──────────────────────────────────────────────────────

    @Override public void onResponse(Object arg1) {
        GatewayManager manager = (GatewayManager) this.first;
        SuspendFunction2 responseListener = (SuspendFunction2) this.second;
        JSONObject msgData = (JSONObject) arg1;
        // Does no work itself: forwards the captured manager and listener plus the response JSON
        // to the static `d`.
        GatewayManager.d(manager, responseListener, msgData);
    }

    // ── OnCompleteListener ────────────────────────────────────────────────────

    @Override public void onComplete(Task task) {
        // kind 2 runs the in-app review launch; every other kind hands an intent to the messaging
        // service.
        switch (kind) {
            case 2:
                CheckoutFragment fragment = (CheckoutFragment) this.second;
                InAppReviewManager launchHolder = (InAppReviewManager) this.first;
                // If the prefetch task failed, nothing happens and no error is surfaced.
                if (task.isSuccessful()) {
                    Activity activity = fragment.requireActivity();
                    ReviewInfoData prefetchData = (ReviewInfoData) (ReviewInfoBase) task.getResult();
                    // When the prefetched data is marked noOp, no dialog activity is started.
                    if (prefetchData.noOp) {
                        Tasks.forResult((Object) null);
                    } else {
                        // The intent targets the Play Core wrapper activity and carries three
                        // extras: the confirmation pending intent, the current decor view's system
                        // UI visibility flags, and a result receiver.
                        Intent intent = new Intent((Context) activity, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra(
                                "confirmation_intent", prefetchData.pendingIntent);
                        int windowVisibility =
                                activity.getWindow().getDecorView().getWindowSystemUiVisibility();
                        intent.putExtra("window_flags", windowVisibility);
                        TaskCompletionSource completionSource = new TaskCompletionSource();
                        Handler handler = (Handler) launchHolder.handler;
                        // The receiver runs on the handler taken from `first` and completes
                        // `completionSource` when the review flow reports back.
                        ReviewResultReceiver receiver = new ReviewResultReceiver(handler, completionSource);
                        intent.putExtra("result_receiver", receiver);
                        activity.startActivity(intent);
                        completionSource.getTask();
                    }
                }
                break;
            default:
                // Default branch: `first` is the service and `second` the intent passed to its `a`
                // method.
                FirebaseMessagingService service = (FirebaseMessagingService) this.first;
                Intent wakefulIntent = (Intent) this.second;
                service.a(wakefulIntent);
        }
    }

    // ── Continuation ──────────────────────────────────────────────────────────

    @Override public Object then(Task task) {
        // Drops the cached task for this key, then passes the task through.
        PendingRequests taskHolder = (PendingRequests) this.first;
        String category = (String) this.second;
        // The lock is the holder object itself, so this removal is serialized with any other code
        // that synchronizes on the same holder. The task is returned unchanged, so the chain
        // continues with its original result or failure either way.
        synchronized (taskHolder) {
            ((TaskMap) taskHolder.requests).remove(category);
            return task;
        }
    }

    // ── Callback ──────────────────────────────────────────────────────────────

    @Override public void onChanged(ChangeEvent arg1) {
        Callback localCallback = (Callback) this.first;
        Callback serverCallback = (Callback) this.second;
        // Local first, then server. If the local callback throws, the server callback is never
        // notified.
        localCallback.onChanged(arg1);
        serverCallback.onChanged(arg1);
    }

    // ── DatabaseFunction ──────────────────────────────────────────────────────

    @Override public Object apply(Object arg1) {
        EventStore dao = (EventStore) this.first;
        TaskRequest baseParams = (TaskRequest) this.second;
        SQLiteDatabase db = (SQLiteDatabase) arg1;
        StoreConfig dbConfig = dao.config;
        // First loads events at the request's own priority, capped at the configured batch size.
        ArrayList events = dao.loadEvents(db, baseParams, dbConfig.loadBatchSize);

        // LOAD PENDING EVENTS PER PRIORITY
        PriorityLevel[] levels = PriorityLevel.values();
        // Then tops up the remaining capacity from the other priorities in enum declaration order.
        // Example: batch size 100 with 70 loaded gives the next level a limit of 30. If that level
        // returns 30, remaining becomes 0 and the loop breaks before any later level.
        for (int i = 0; i < levels.length; i++) {
            PriorityLevel level = levels[i];
            if (level != baseParams.priority) {
                int remaining = dbConfig.loadBatchSize - events.size();
                if (remaining <= 0) break;
                TaskRequest slice = baseParams.withPriority(level);
                List sliceEvents = dao.loadEvents(db, slice, remaining);
                events.addAll(sliceEvents);
            }
        }

        // LOAD EVENTS METADATA
        HashMap metadataMap = new HashMap();
        // Builds a comma-separated id list: events with ids 4, 7 and 9 give "event_id IN (4,7,9)".
        // The comma is skipped after the last id.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int idx = 0; idx < events.size(); idx++) {
            StoredEvent event = (StoredEvent) events.get(idx);
            sb.append(event.id);
            if (idx < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        String selection = sb.toString();
        // The column order event_id, name, value must match the getLong(0), getString(1) and
        // getString(2) reads below.
        Cursor metadataCursor = db.query(
                        "event_metadata",
                        new String[] {"event_id", "name", "value"},
                        selection,
                        null, null, null, null);
        // The finally block closes the cursor even if reading a row throws.
        try {
            Cursor cursor = metadataCursor;
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Rows are grouped into one set per event id, keyed by the boxed long id. The set
                // is created on the first row seen for that id.
                Set metaSet = (Set) metadataMap.get(eventId);
                if (metaSet == null) {
                    metaSet = new HashSet();
                    metadataMap.put(eventId, metaSet);
                }
                MetadataEntry item = new MetadataEntry(cursor.getString(1), cursor.getString(2));
                metaSet.add(item);
            }
        } finally {
            metadataCursor.close();
        }

        // ListIterator.set replaces events in place, so list order and size stay as loaded. Events
        // with no metadata rows are left untouched.
        ListIterator eventIterator = events.listIterator();
        while (eventIterator.hasNext()) {
            StoredEvent event = (StoredEvent) eventIterator.next();
            long eventKey = event.id;
            if (!metadataMap.containsKey(eventKey)) {
                continue;
            }
            EventDataBuilder builder = event.event.toBuilder();
            Set metaSet = (Set) metadataMap.get(eventKey);
            for (Object pair : metaSet) {
                MetadataEntry item = (MetadataEntry) pair;
                builder.addMetadata(item.name, item.value);
            }
            TaskRequest param = event.context;
            EventData built = builder.build();
            // The rebuilt event keeps its id and context; only its payload gains the metadata
            // entries.
            StoredEvent newEvent = new StoredEvent(eventKey, param, built);
            eventIterator.set(newEvent);
        }
        // Returns the same list that loadEvents produced, now with enriched entries.
        return events;
    }

    // ── GuardedTask ───────────────────────────────────────────────────────────

    @Override public Object runTask() {
        // kind 0 deletes events by id; any other kind records drop entries from a map.
        switch (kind) {
            case 0: // delete the events with the given ids
                UploadWorker worker = (UploadWorker) this.first;
                Iterable ids = (Iterable) this.second;
                EventStore dao = (EventStore) worker.eventStore;
                // For an empty id collection, no statement is compiled or run.
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in ".concat(EventStore.toIdList(ids));
                    dao.getDatabase().compileStatement(sql).execute();
                }
                return null;
            default: // record each entry as dropped with an invalid payload
                UploadWorker uploader = (UploadWorker) this.first;
                HashMap spamMap = (HashMap) this.second;
                // Each key string and each Integer value (widened to long) is passed with the
                // fixed drop reason. A value that is not an Integer throws ClassCastException
                // partway through the loop, after earlier entries have already been recorded.
                for (Object entryObj : spamMap.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObj;
                    EventStore dao2 = (EventStore) uploader.metricsStore;
                    long id = ((Integer) entry.getValue()).longValue();
                    String reason = (String) entry.getKey();
                    DropReason reasonEnum = DropReason.INVALID_PAYLOD;
                    dao2.recordDroppedEvent(id, reasonEnum, reason);
                }
                return null;
        }
    }

    // ── RequestSubmitter ──────────────────────────────────────────────────────

    @Override public void submitRequest(FeedbackCallback arg1) {
        // kind 13 posts campaign answers; every other kind uploads a screenshot.
        switch (kind) {
            case 13:
                FeedbackApiClient viewModel = (FeedbackApiClient) this.first;
                CampaignPagesResult params = (CampaignPagesResult) this.second;
                // Endpoint 3 is built, then its "{projectId}" placeholder is filled in the
                // replacer map held in `secondary`. The map must be filled before the request is
                // constructed from the same holder.
                StateHolder endpointBuilder = viewModel.endpoints().build(3);
                LinkedHashMap replacers = (LinkedHashMap) endpointBuilder.secondary;
                replacers.put("{projectId}", String.valueOf(params.getProjectId()));
                PostCampaignAnswersRequest requestParams = new PostCampaignAnswersRequest(params);
                Class clsObj = PostCampaignAnswersResponse.class;
                // The same feedback callback is wrapped twice with selectors 6 and 7, passed in
                // the success and error positions of the request.
                CallbackAdapter onSuccess = new CallbackAdapter(arg1, 6);
                CallbackAdapter onError = new CallbackAdapter(arg1, 7);
                CampaignAnswersRequest request = new CampaignAnswersRequest(endpointBuilder, requestParams, clsObj, onSuccess, onError);
                viewModel.requestQueue().add(request);
                return;
        }
        // The slot order here is the reverse of kind 13: the screenshot result is in `first`, the
        // client in `second`.
        ScreenshotResult postParams = (ScreenshotResult) this.first;
        FeedbackApiClient sendPostAPI = (FeedbackApiClient) this.second;
        {
            // Same pattern with endpoint 5 and adapter selectors 0 and 1; no placeholder is filled
            // for this endpoint.
            StateHolder requestInfo = sendPostAPI.endpoints().build(5);
            ScreenshotUploadRequest requestParams = new ScreenshotUploadRequest(postParams, requestInfo, new CallbackAdapter(arg1, 0), new CallbackAdapter(arg1, 1));
            sendPostAPI.requestQueue().add(requestParams);
        }
    }

    // ── InstanceFactory ───────────────────────────────────────────────────────

    @Override public Object buildInfo(DependencyResolver resolver) {
        // kind 8 builds a LibraryVersionInfo from device or app data; every other kind runs a
        // wrapped component factory inside a trace section.
        switch (kind) {
            case 8:
                String tag = (String) this.first;
                VersionExtractor info = (VersionExtractor) this.second;
                {
                    // The Context is resolved again on every call, not cached.
                    Context context = (Context) resolver.get(Context.class);
                    String value;
                    // Only types 25, 26 and 27 have their own case; any other type falls to the
                    // installer lookup.
                    switch (info.type) {
                        case 25: // TARGET_SDK_VERSION
                            ApplicationInfo applicationInfo = context.getApplicationInfo();
                            // A null ApplicationInfo yields an empty string rather than throwing.
                            value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                            break;
                        case 26: // MIN_SDK_VERSION
                            ApplicationInfo minAppInfo = context.getApplicationInfo();
                            value = minAppInfo != null ? String.valueOf(minAppInfo.minSdkVersion) : "";
                            break;
                        case 27: // DEVICE_TYPE
                            // Features are checked in a fixed order and the first match wins. A
                            // device reporting both television and watch features gets "tv". A
                            // device with none of them gets "".
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                                value = "tv";
                            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                value = "watch";
                            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                value = "auto";
                            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                value = "embedded";
                            } else {
                                value = "";
                            }
                            break;
                        default: // INSTALL_STORE
                            String installer =
                                    context.getPackageManager()
                                            .getInstallerPackageName(context.getPackageName());
                            // A null installer package name yields ""; otherwise the name is
                            // passed through FirebaseCommonRegistrar.a.
                            value = installer != null ? FirebaseCommonRegistrar.a(installer) : "";
                            break;
                    }
                    return new LibraryVersionInfo(tag, value);
                }
            default:
                // Delegates to the wrapped factory inside a trace section.
                String sectionTag = (String) this.first;
                ComponentDefinition holder = (ComponentDefinition) this.second;
                try {
                    // endSection runs in finally, so the section closes even if the factory
                    // throws. Trace requires begin and end on the same thread, and this is met
                    // because both happen in this call.
                    Trace.beginSection(sectionTag);
                    return holder.factory.buildInfo(resolver);
                } finally {
                    Trace.endSection();
                }
        }
    }

    public Object decryptPayload(EncryptedPayload encrypted) throws GeneralSecurityException {
        f0_2 aead = (f0_2) this.first;
        g0_2 associatedData = (g0_2) this.second;
        return aead.a(encrypted.content(), associatedData.a());
    }

    // ── ScreenFactoryHolder ───────────────────────────────────────────────────

    @Override public void onMenuItemClick(MenuItem arg1) {
        MainAddressSelectionFragment fragment = (MainAddressSelectionFragment) this.first;
        List menu = (List) this.second;
        // The clicked item's id is used as an index into the list. Example: item id 1 forwards
        // menu.get(1).action to the view model. Ids must therefore equal list positions.
        fragment.getViewModel().onMenuAction(((PopupMenuItem) menu.get(arg1.getItemId())).action);
    }
}
