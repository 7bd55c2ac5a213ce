/*
 * Runs one of many unrelated small jobs from a single Runnable type. run() switches on kind and
 * casts target and extra to whatever that case expects, so each constructor call must pair a kind
 * with objects of matching types or run() fails with ClassCastException. Kinds 0 to 21 each do one
 * short action, such as completing a callback, starting work, applying a list diff or resuming a
 * coroutine. Any other kind, including 22, drains a StateObserverListener's queue through
 * workOnQueue, sharing that executor's state under the queue's lock.
 */
package app.exec;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;

import androidx.fragment.app.f2_2;
import androidx.room.f1_2;
import androidx.work.Worker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.n_2;

import app.addresses.selection.InitializeOnboarding;
import app.navigation3.ToStringBuilder;
import app.paging.PagingStateHolder;
import app.paging.PurchaseEvent;
import app.ui3.ComponentAdapter;
import app.utils.AppUtils;

import checkout.BuyOneClickContinuation;
import checkout.RatingWrapper;

import com.android.volley.Request;
import com.google.android.material.behavior.SwipeDismissBehavior;

import consumers.ObjectConsumer;
import coroutine.SuspendContinuation;
import dragging.SmilesListener;
import executors.StateObserverListener;
import fonts.AttributeUtils;
import foreground.ForegroundDispatcher;
import foreground.ForegroundStarter;
import foreground.ForegroundTask;
import foregroundwork.ForegroundWorkTracker;
import functions.SuspendFunction2;
import futures.CancelableFuture;
import futures.ErrorEvent;
import futureutil.BindingAdapters;
import helpers.ValueNode;
import listdiff.AsyncListHolder;
import listdiff.ListDiff;
import messages.Payload;
import recreation.ActivityHelper;
import recreation.RecreationCallbacks;
import relay.EventRelay;
import results.ResultUtils;
import scheduling.ScheduleTracker;
import tabs.MessageChannelConnection;
import threading.PolicyRunner;
import worktasks.EventDispatcher;
import worktasks.TaskHolder;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import ru.zenvenix.ui.main.addresses.main.MainAddressSelectionFragment;

/** Runnable whose behaviour is selected by {@code kind}. */
public final class TaskRunnable implements Runnable {
    /**
     * Fixed per instance; it chooses the branch in both run() and toString(), and any value
     * outside 0 to 21 takes the queue-draining default.
     */
    public final int kind;
    /**
     * Not final because workOnQueue overwrites it with each task it polls and clears it
     * afterwards; toString reads it to show the running task.
     */
    public Object extra;
    public final Object target;

    public TaskRunnable(PagingStateHolder pagingStateHolder) {
        this.kind = 1;
        this.target = pagingStateHolder;
        // Case 1 reads this reference at run time, so while it still holds null the run notifies
        // no one.
        this.extra = new AtomicReference((Object) null);
    }

    /** Drains the executor's queue; state 4 means running, 1 means idle. */
    public void workOnQueue() {
        // Set once this worker has claimed the executor, so the claim happens once per call rather
        // than on every loop pass.
        boolean hasSetRunning = false;
        boolean interruptedDuringTask = false;
        try {
            while (true) {
                StateObserverListener executor = (StateObserverListener) this.target;
                synchronized (executor.queue) {
                    if (!hasSetRunning) {
                        // Another worker already holds the executor, so this one leaves at once;
                        // only one drainer runs the queue at a time.
                        if (executor.state == 4) {
                            return;
                        }
                        // Counts how many times a worker has claimed the executor.
                        executor.runCount += 1L;
                        executor.state = 4;
                        hasSetRunning = true;
                    }
                    // The poll and the switch to idle happen in one hold of the queue lock, so no
                    // other holder of that lock sees an empty queue while state is still 4.
                    this.extra = (Runnable) executor.queue.poll();
                    if (this.extra == null) {
                        executor.state = 1;
                        return;
                    }
                }
                // Clears the thread's interrupt flag before each task, so an interrupt raised
                // during one task does not reach the next; the flags are ORed together and
                // restored once in the outer finally.
                interruptedDuringTask |= Thread.interrupted();
                // Tasks run outside the lock, so other threads can keep using the queue while a
                // task is running.
                try {
                    ((Runnable) this.extra).run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the loop moves on to the next task; an
                    // Error escapes to run(), which resets the state.
                    StateObserverListener.LOGGER.log(Level.SEVERE, "Exception while executing runnable " + this.extra, e);
                } finally {
                    // Cleared so toString stops naming a task that has finished.
                    this.extra = null;
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Reads the task's outcome with getDone. An ExecutionException is unwrapped so the
                // callback gets the original cause, while a RuntimeException or Error is passed on
                // as it is.
                FutureCallback futureCallback = (FutureCallback) this.target;
                FutureTask futureTask = (FutureTask) this.extra;
                Object result;
                try {
                    result = BindingAdapters.getDone(futureTask);
                } catch (ExecutionException e) {
                    futureCallback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error failure) {
                    futureCallback.onFailure(failure);
                    return;
                }
                // onSuccess runs outside the try, so an exception it throws propagates from run()
                // instead of reaching onFailure.
                futureCallback.onSuccess(result);
                return;
            case 1:
                PurchaseEvent purchaseEvent = (PurchaseEvent) ((AtomicReference) this.extra).get();
                if (purchaseEvent != null) {
                    // Each listener receives the same event, in iteration order.
                    Iterator it = ((PagingStateHolder) this.target).listeners.iterator();
                    while (it.hasNext()) {
                        ((SuspendFunction2) it.next()).invoke(purchaseEvent);
                    }
                }
                return;
            case 2:
                ErrorEvent foregroundFuture = (ErrorEvent) this.extra;
                // Any Throwable from getForegroundInfo, not just exceptions, is stored on the
                // future, so the future is completed on both paths.
                try {
                    foregroundFuture.set(((Worker) this.target).getForegroundInfo());
                    return;
                } catch (Throwable error) {
                    foregroundFuture.setException(error);
                    return;
                }
            case 3:
                // If the put is interrupted, the request is dropped and the interrupt flag is
                // restored on the current thread.
                try {
                    ((com.android.volley.c_2) this.target).b.put((Request) this.extra);
                    return;
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    return;
                }
            case 4:
                // Does nothing when the holder's future already holds a CancelableFuture as its
                // value.
                if (!(((TaskHolder) this.target).future.value instanceof CancelableFuture)) {
                    // Waits for the extra future first; its failure, or any Throwable from
                    // startWork, is stored on the holder's future.
                    try {
                        ((FutureTask) this.extra).get();
                        n_2 taskLogger = n_2.a();
                        int taskLogId = TaskHolder.LOG_ID;
                        String taskWorkerName = ((TaskHolder) this.target).workSpec.c;
                        taskLogger.getClass();
                        TaskHolder taskHolder = (TaskHolder) this.target;
                        // Links the holder's future to the one returned by startWork, so it takes
                        // that future's outcome.
                        taskHolder.future.setFuture(taskHolder.worker.startWork());
                        return;
                    } catch (Throwable error) {
                        ((TaskHolder) this.target).future.setException(error);
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                n_2 scheduleLogger = n_2.a();
                int scheduleLogId = ScheduleTracker.LOG_ID;
                WorkSpec workSpec = (WorkSpec) this.extra;
                // The scheduler takes an array, so the single spec is wrapped in a one-element
                // array.
                WorkSpec[] workSpecs = {workSpec};
                scheduleLogger.getClass();
                ((ScheduleTracker) this.target).scheduler.schedule(workSpecs);
                return;
            // Stores target into the callbacks object's target field; case 7 removes those
            // callbacks from the Application.
            case 6:
                ((RecreationCallbacks) this.extra).target = this.target;
                return;
            case 7:
                ((Application) this.extra).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.target);
                return;
            case 8:
                try {
                    // Prefers the three-argument stop method, which takes a reason string, and
                    // falls back to the two-argument stopMethod when it is null.
                    Method method = ActivityHelper.stopWithReasonMethod;
                    if (method != null) {
                        method.invoke(this.extra, this.target, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityHelper.stopMethod.invoke(this.extra, this.target, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException, not a subclass, whose message starts with
                    // "Unable to stop" is rethrown. For example, an IllegalStateException with
                    // that message, or an InvocationTargetException from invoke, is swallowed.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable ignored) {
                }
                return;
            case 9:
                f2_2 listUpdate = (f2_2) this.target;
                AsyncListHolder listHolder = (AsyncListHolder) listUpdate.f;
                // Compares the holder's generation with the number stored in the update; on a
                // mismatch, the list and callbacks are left untouched.
                if (listHolder.generation == listUpdate.b) {
                    ListDiff listDiff = (ListDiff) this.extra;
                    Runnable commitCallback = (Runnable) listUpdate.e;
                    List list = listUpdate.d;
                    // The new list and its unmodifiable view are installed before the diff is
                    // applied to updateCallback and before onListChanged runs with the commit
                    // callback.
                    listHolder.list = list;
                    listHolder.readOnlyList = Collections.unmodifiableList(list);
                    listDiff.applyTo(listHolder.updateCallback);
                    listHolder.onListChanged(commitCallback);
                    return;
                }
                return;
            case 10:
                // Resumes the continuation through its interceptor with a failure result built
                // from target, so the suspended code resumes by throwing that Throwable.
                IntrinsicsKt.intercepted((SuspendContinuation) this.extra).resumeWith(ResultUtils.createFailure((Throwable) this.target));
                return;
            case 11:
                ((EventRelay) this.target).handler.handle((Payload) this.extra);
                return;
            case 12:
                SmilesListener dragHelper = ((SwipeDismissBehavior) this.target).a;
                // While the drag helper keeps settling, the runnable reposts itself for the view's
                // next animation frame; a null helper or a finished settle ends the loop.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    ((View) this.extra).postOnAnimation(this);
                    return;
                }
                return;
            case 13:
                EventDispatcher dispatcher = ((ForegroundWorkTracker) this.target).manager.dispatcher;
                String workSpecId = (String) this.extra;
                WorkSpec runningSpec = null;
                // Looks for the spec among active tasks first, then pending ones. The dispatcher's
                // lock is released before the tracker's lock is taken, so the two are never held
                // together.
                synchronized (dispatcher.lock) {
                    TaskHolder runningTask = (TaskHolder) dispatcher.activeTasks.get(workSpecId);
                    if (runningTask == null) {
                        runningTask = (TaskHolder) dispatcher.pendingTasks.get(workSpecId);
                    }
                    if (runningTask != null) {
                        runningSpec = runningTask.workSpec;
                    }
                }
                if (runningSpec != null && runningSpec.b()) {
                    synchronized (((ForegroundWorkTracker) this.target).lock) {
                        ((ForegroundWorkTracker) this.target).workSpecsById.put(AppUtils.toSpecKey(runningSpec), runningSpec);
                        ((ForegroundWorkTracker) this.target).trackedWorkSpecs.add(runningSpec);
                        ForegroundWorkTracker tracker = (ForegroundWorkTracker) this.target;
                        // Replaces the constraint tracker's set with the whole tracked list, not
                        // just the newly added spec.
                        tracker.constraintsTracker.replaceTracked(tracker.trackedWorkSpecs);
                    }
                    return;
                }
                return;
            // Marks the continuation removed before taking it out of the wrapper's items.
            case 14:
                ((BuyOneClickContinuation) this.extra).removed = true;
                ((RatingWrapper) this.target).items.remove((BuyOneClickContinuation) this.extra);
                return;
            case 15:
                // Runs target, then calls extra's method under extra's lock even when target
                // throws; a throw from target still propagates.
                try {
                    ((Runnable) this.target).run();
                    return;
                } finally {
                    synchronized (((f1_2) this.extra).e) {
                        ((f1_2) this.extra).a();
                    }
                }
            case 16:
                // Same check as case 4: nothing happens once the starter's future holds a
                // CancelableFuture.
                if (!(((ForegroundStarter) this.target).future.value instanceof CancelableFuture)) {
                    try {
                        ErrorEvent errorEvent = (ErrorEvent) this.extra;
                        androidx.work.g_2 foregroundInfo = (androidx.work.g_2) errorEvent.get();
                        // A null ForegroundInfo becomes an IllegalStateException, which the catch
                        // below stores on the starter's future.
                        if (foregroundInfo == null) {
                            throw new IllegalStateException("Worker was marked important (" + ((ForegroundStarter) this.target).workSpec.c + ") but did not provide ForegroundInfo");
                        }
                        n_2 foregroundLogger = n_2.a();
                        int foregroundLogId = ForegroundStarter.LOG_ID;
                        String foregroundWorkerName = ((ForegroundStarter) this.target).workSpec.c;
                        foregroundLogger.getClass();
                        ForegroundStarter starter = (ForegroundStarter) this.target;
                        ErrorEvent resultFuture = starter.future;
                        ForegroundDispatcher foregroundDispatcher = starter.dispatcher;
                        Context context = starter.context;
                        UUID id = starter.worker.getId();
                        foregroundDispatcher.getClass();
                        // The dispatch runs on the dispatcher's task executor, and the starter's
                        // future is chained to dispatchFuture so it takes that future's outcome.
                        ErrorEvent dispatchFuture = new ErrorEvent();
                        foregroundDispatcher.taskExecutor.execute(new ForegroundTask(foregroundDispatcher, dispatchFuture, id, foregroundInfo, context));
                        resultFuture.setFuture(dispatchFuture);
                        return;
                    } catch (Throwable error) {
                        ((ForegroundStarter) this.target).future.setException(error);
                        return;
                    }
                } else {
                    return;
                }
            case 17:
                AttributeUtils attributeUtils = (AttributeUtils) ((ComponentAdapter) this.extra).target;
                // The adapter may not hold an AttributeUtils yet; in that case the typeface is not
                // applied.
                if (attributeUtils != null) {
                    attributeUtils.applyTypeface((Typeface) this.target);
                    return;
                }
                return;
            case 18:
                ((ObjectConsumer) this.extra).accept(this.target);
                return;
            case 19:
                MainAddressSelectionFragment mainAddressSelectionFragment = (MainAddressSelectionFragment) this.target;
                // Builds the onboarding action from the fragment's screen value at run time, not
                // at construction.
                mainAddressSelectionFragment.getViewModel().dispatch(new InitializeOnboarding(mainAddressSelectionFragment.screen));
                return;
            case 20:
                ((MessageChannelConnection) this.target).callback.onMessageChannelReady((Bundle) this.extra);
                return;
            case 21:
                PolicyRunner policyRunner = (PolicyRunner) this.target;
                Runnable task = (Runnable) this.extra;
                // When strictNetwork is set, any network access on this thread from now on kills
                // the process through StrictMode's penaltyDeath.
                if (policyRunner.strictNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                // Any Throwable from the task is caught and not rethrown.
                try {
                    task.run();
                    return;
                } catch (Throwable error) {
                    policyRunner.errorHandler.getClass();
                    return;
                }
            default:
                // An Error escaping workOnQueue would leave the executor marked running with no
                // worker, so the state is reset to idle under the queue lock before the Error is
                // rethrown.
                try {
                    workOnQueue();
                    return;
                } catch (Error error) {
                    synchronized (((StateObserverListener) this.target).queue) {
                        ((StateObserverListener) this.target).state = 1;
                    }
                    throw error;
                }
        }
    }

    @Override
    public String toString() {
        String stateName;
        int i = this.kind;
        // Kind 22 describes the queue worker and kind 0 the wrapped callback; every other kind
        // falls back to Object.toString.
        if (i != 0) {
            String description = "null";
            if (i != 22) {
                return super.toString();
            }
            Runnable runnable = (Runnable) this.extra;
            // A non-null extra means a task is running and is shown as running=task. Otherwise the
            // executor's state is named, and an unknown state code prints state=null.
            if (runnable != null) {
                description = "SequentialExecutorWorker{running=" + runnable + "}";
            } else {
                StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                int state = ((StateObserverListener) this.target).state;
                // State codes map 1 to IDLE, 2 to QUEUING, 3 to QUEUED and 4 to RUNNING; for
                // example, state 2 gives SequentialExecutorWorker{state=QUEUING}.
                if (state == 1) {
                    stateName = "IDLE";
                } else if (state == 2) {
                    stateName = "QUEUING";
                } else if (state == 3) {
                    stateName = "QUEUED";
                } else if (state == 4) {
                    stateName = "RUNNING";
                } else {
                    stateName = description;
                }
                sb.append(stateName);
                sb.append("}");
                description = sb.toString();
            }
            return description;
        }
        ToStringBuilder builder = new ToStringBuilder(TaskRunnable.class.getSimpleName());
        FutureCallback futureCallback = (FutureCallback) this.target;
        // Appends a node holding the callback to the builder's linked list by making it the new
        // tail.
        ValueNode node = new ValueNode(21, false);
        ((ValueNode) builder.tail).next = node;
        builder.tail = node;
        node.value = futureCallback;
        return builder.toString();
    }

    /**
     * The flag argument is not stored.
     */
    public TaskRunnable(int kind, Object target, Object extra, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Leaves extra null, so toString reports the executor's state until workOnQueue polls a task.
     */
    public TaskRunnable(StateObserverListener executor) {
        this.kind = 22;
        this.target = executor;
    }

    /**
     * Fixes kind 12, the settle loop; the flag argument is not stored.
     */
    public TaskRunnable(SwipeDismissBehavior behavior, View view, boolean flag) {
        this.kind = 12;
        this.target = behavior;
        this.extra = view;
    }

    // Takes extra before target, unlike the four-argument constructor.
    public TaskRunnable(int kind, Object extra, Object target) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }
}
