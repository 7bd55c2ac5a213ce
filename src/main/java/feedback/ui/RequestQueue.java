/*
 * Holds outgoing requests in a database table, with an in-memory queue as fallback, and runs a
 * timed pipeline over them. The constructor wires and starts a reactive chain fired by a
 * background interval whose stages are QueueStep instances 0 to 5, each given this queue and so
 * able to reach its fields and stores. enqueue adds requests, skipping a campaign fetch when one
 * already sits at the tail.
 */
package feedback.ui;

import android.content.ContentValues;
import android.database.Cursor;

import checks.Checks;
import consumers.EventHandler;
import disposables.DisposableSlot;
import errors.ErrorReporter;
import feedback.shared.sdk.api.network.entities.QueueData;
import feedback.shared.sdk.api.network.entities.RequestType;
import observers.CompletionObserver;
import reactive.BaseSource;
import reactive.DataStream;
import app.navigation3.Closeables;
import scalars.ScalarSource;
import schedulers.SchedulerPool;
import scheduling.BackgroundScheduler;
import scheduling.TimerScheduler;
import streams.BufferedOperatorSource;
import streams.EmptySource;
import streams.IntervalSource;
import streams.PeekingSource;
import streams.RetryLoop;
import streams.RetryingObserver;
import streams.ScalarMappedSource;
import streams.UnaryOperatorSource;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestQueue {
    public final HeaderItem config;
    public final NetworkClient network;
    public final PlatformResolver platform;
    public final RequestCacheDatabase dbHelper;
    public final HomeFragmentBinding api;
    public final Map headers;
    public final SessionStore sessionStore;
    /**
     * Start at -1, 0 and false; they are atomics because the stages run on the background
     * scheduler, not the caller's thread.
     */
    public final AtomicInteger attemptCount;
    public final AtomicInteger sentCount;
    public final AtomicBoolean offline;

    public RequestQueue(HeaderItem config, NetworkClient network, PlatformResolver platform,
                        RequestCacheDatabase dbHelper, HomeFragmentBinding api, Map headers, SessionStore sessionStore) {
        this.config = config;
        this.network = network;
        this.platform = platform;
        this.dbHelper = dbHelper;
        this.api = api;
        this.headers = headers;
        this.sessionStore = sessionStore;
        this.attemptCount = new AtomicInteger(-1);
        this.sentCount = new AtomicInteger(0);
        this.offline = new AtomicBoolean(false);
        // Drives queue processing on a one-second interval
        TimerScheduler timerScheduler = SchedulerPool.TIMER;
        Objects.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
        Objects.requireNonNull(timerScheduler, "scheduler is null");
        // Both initial delay and period are 1000 ms; the max with 0 would clamp a negative value
        // to zero.
        IntervalSource interval = new IntervalSource(Math.max(0L, 1000L), Math.max(0L, 1000L), timerScheduler);
        BackgroundScheduler backgroundScheduler = SchedulerPool.BACKGROUND;
        Objects.requireNonNull(backgroundScheduler, "scheduler is null");
        // Moves subscription and ticks onto the background scheduler; the buffered stage after it
        // delivers them there, bounded by the shared buffer size.
        UnaryOperatorSource subscribed = new UnaryOperatorSource(interval, backgroundScheduler, 1);
        int bufferSize = BaseSource.BUFFER_SIZE;
        Checks.requirePositive(bufferSize, "bufferSize");
        BufferedOperatorSource observed = new BufferedOperatorSource(subscribed, backgroundScheduler, bufferSize, 1);
        QueueStep firstStep = new QueueStep(this, 0);
        Checks.requirePositive(Integer.MAX_VALUE, "maxConcurrency");
        Checks.requirePositive(bufferSize, "bufferSize");
        DataStream mapped;
        // Fast path: a source holding one known value is mapped straight through step 0, and a
        // null value becomes an empty stream.
        if ((Object) observed instanceof ScalarSource) {
            Object value = ((ScalarSource) (Object) observed).get();
            mapped = value == null ? EmptySource.INSTANCE : new ScalarMappedSource(value, firstStep);
        } else {
            // Otherwise each tick goes through step 0 inside a buffered operator; the
            // maxConcurrency check above uses Integer.MAX_VALUE, so no limit is set.
            mapped = new BufferedOperatorSource(observed, firstStep, bufferSize, 0);
        }
        QueueStep secondStep = new QueueStep(this, 1);
        // Step 1 transforms each result, and step 2 takes the peek's second handler slot, the same
        // slot step 4 takes below.
        UnaryOperatorSource transformed = new UnaryOperatorSource(mapped, secondStep, 0);
        QueueStep thirdStep = new QueueStep(this, 2);
        EventHandler noOp;
        PeekingSource peeked = new PeekingSource(transformed, noOp = Checks.NO_OP, thirdStep);
        Checks.requirePositive(bufferSize, "bufferSize");
        // Results move back onto the background scheduler before steps 3 and 4 observe them.
        BufferedOperatorSource observedAgain = new BufferedOperatorSource(peeked, backgroundScheduler, bufferSize, 1);
        QueueStep fourthStep = new QueueStep(this, 3);
        PeekingSource withNext = new PeekingSource(observedAgain, fourthStep, noOp);
        QueueStep fifthStep = new QueueStep(this, 4);
        PeekingSource withError = new PeekingSource(withNext, noOp, fifthStep);
        QueueStep retryStep = new QueueStep(this, 5);
        CompletionObserver observer = new CompletionObserver();
        try {
            // Step 5 decides on retries; RetryLoop subscribes at once, so the timer starts as soon
            // as the queue is built.
            RetryingObserver retryingObserver = new RetryingObserver(observer, retryStep);
            try {
                DisposableSlot slot = new DisposableSlot();
                retryingObserver.attach(slot);
                new RetryLoop(retryingObserver, slot, withError).start();
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                com.bumptech.glide.d_2.W(e);
                ErrorReporter.report(e);
                NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                wrapped.initCause(e);
                throw wrapped;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            com.bumptech.glide.d_2.W(e);
            ErrorReporter.report(e);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(e);
            throw wrapped;
        }
        new androidx.datastore.preferences.protobuf.l_2().a(observer);
    }

    public final void enqueue(RequestType type, Object payload) {
        // Coalesce consecutive campaign fetches to a single outstanding request
        if (type == RequestType.GET_CAMPAIGNS) {
            QueueData last;
            try {
                // The newest entry is the memory queue's tail, or the row with the highest
                // REQUEST_ID, fetched with limit 1.
                if (dbHelper.useMemory.get()) {
                    last = (QueueData) dbHelper.memoryQueue.peekLast();
                } else {
                    Cursor cursor = dbHelper.getReadableDatabase()
                            .query("REQUEST_CACHE", null, null, null, null, null, "REQUEST_ID DESC", "1");
                    try {
                        cursor.moveToNext();
                        last = QueueData.Companion.fromCursor(cursor);
                    } catch (Throwable t) {
                        // Closes the cursor while keeping the original failure, which the outer
                        // catch then handles.
                        Closeables.closeFinally(cursor, t);
                        throw t;
                    }
                    cursor.close();
                }
            } catch (Exception unused) {
                // A failed read switches the helper to memory mode and checks the memory queue's
                // tail instead.
                dbHelper.fallBackToMemory();
                last = (QueueData) dbHelper.memoryQueue.peekLast();
            }
            if (last != null && last.getRequestType() == RequestType.GET_CAMPAIGNS) {
                return;
            }
        }
        QueueData data = QueueData.Companion.from(type, payload);
        // Persist when possible; fall back to in-memory queue if DB is unavailable
        boolean forceInternal = dbHelper.useMemory.get();
        try {
            if (forceInternal) {
                dbHelper.memoryQueue.add(data);
                return;
            }
            ContentValues values = new ContentValues();
            // The type is stored by enum ordinal, so reordering RequestType would change what
            // stored numbers refer to.
            values.put("REQUEST_TYPE", Integer.valueOf(data.getRequestType().ordinal()));
            values.put("REQUEST_PAYLOAD", data.getData());
            dbHelper.getWritableDatabase().insertOrThrow("REQUEST_CACHE", null, values);
        } catch (Exception unused) {
            // A failed insert still keeps the request, by moving to memory mode and queuing it
            // there.
            dbHelper.fallBackToMemory();
            dbHelper.memoryQueue.add(data);
        }
    }
}
