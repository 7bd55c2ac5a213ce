// Kept out: the rest of ActionRunnable (app.selnerex), types 1 to 13, whose targets are out of the build or library
// internals under shortened names (another SelneRexSearchBottomSheet version's hintText, MaterialButton, ComboBox,
// ExposedDropdown, TextInputLayout, ProviderHolder, RippleDelegate, PollScheduler, ConstraintTrackingWorker,
// CarouselLayoutManager, ChainOptionsView, SwipeRefreshLayout, the feedback SDK's WeakActivityRef). Merge back into
// ActionRunnable.kt's when once they compile.
package app.selnerex

import app.search.Holder
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.i_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.j
import app.layout.ModuleConfig
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import d6.WorkManagerInstance
import app.injection.SubscribeParams
import li.RunnableTask
import n6.FutureCancellation
import app.ui4.ComboBox
import app.ui4.ExposedDropdown
import ng.ProviderHolder
import ui.ripple.RippleDelegate
import app.poll.PollScheduler
import ru.zenvenix.ui.main.catalog.filter.view.chain.ChainOptionsView
import ru.zenvenix.ui.main.medical_reminder.SelneRexReceptionScheduleBottomSheet
import ru.zenvenix.ui.main.medical_reminder.SelneRexSearchBottomSheet
import ve.AppLog
import feedback.ui.ActivityDecorObserver
import feedback.ui.ScreenController
import feedback.ui.WeakActivityRef

class ActionRunnable2(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            1 -> {
                val binding = (target as SelneRexSearchBottomSheet).binding!!
                binding.hintText.visibility = View.GONE
            }
            2 -> MaterialButton.a(target as MaterialButton)
            3 -> (target as ComboBox).animateIcon(true)
            4 -> {
                val dropdown = target as ExposedDropdown
                val popupShowing = dropdown.autoCompleteTextView.isPopupShowing
                dropdown.setIconChecked(popupShowing)
                dropdown.wasPopupShowing = popupShowing
            }
            5 -> (target as TextInputLayout).e.requestLayout()
            6 -> ((target as ProviderHolder).provider.get() as SubscribeParams).execute()
            7 -> RippleDelegate.refresh(target as RippleDelegate)
            8 -> {
                val scheduler = target as PollScheduler
                AppLog.log("PONG TIMEOUT")
                // Logs the pong timeout and closes the connection with code 4001.
                scheduler.connection.close(4001, null)
            }
            9 -> {
                val worker = target as ConstraintTrackingWorker
                // Does nothing once worker.d already holds a FutureCancellation.
                if (worker.d.value !is FutureCancellation) {
                    val className = worker.inputData
                        .b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    androidx.work.n_2.a()
                    // A null or empty class name, a factory returning null, or a missing spec all
                    // end in i_2.
                    if (className != null && className.length != 0) {
                        worker.e = worker.workerFactory
                            .createWorkerWithDefaultFallback(worker.applicationContext, className, worker.a)
                        if (worker.e == null) {
                            worker.d.set(i_2())
                        } else {
                            val workManager = WorkManagerInstance.getInstance(worker.applicationContext)
                            val dao = workManager.workDatabase.g()
                            val spec = dao.p(worker.id.toString())
                            if (spec == null) {
                                worker.d.set(i_2())
                            } else {
                                // The tracker holds only this worker's spec, so the check below
                                // concerns this worker alone.
                                val tracker = Holder(workManager.trackers!!, worker)
                                tracker.replace(listOf(spec))
                                if (tracker.areAllConstraintsMet(worker.id.toString())) {
                                    try {
                                        val future = worker.e!!.startWork()
                                        // The listener runs on the worker's background executor.
                                        future.addListener(RunnableTask(3, worker, future), worker.backgroundExecutor)
                                    } catch (e: Throwable) {
                                        // Reading worker.c and setting the result share the lock
                                        // on worker.b.
                                        synchronized(worker.b) {
                                            // Retry while constraints are unmet, otherwise fail
                                            if (worker.c) {
                                                worker.d.set(j())
                                            } else {
                                                worker.d.set(i_2())
                                            }
                                        }
                                    }
                                } else {
                                    // Constraints unmet at start set j, the same value as a failed
                                    // start while worker.c is true.
                                    worker.d.set(j())
                                }
                            }
                        }
                    } else {
                        worker.d.set(i_2())
                    }
                }
            }
            10 -> (target as CarouselLayoutManager).p0()
            11 -> ChainOptionsView.refresh(target as ChainOptionsView)
            12 -> (target as SwipeRefreshLayout).l()
            else -> {
                val activityRef = target as WeakActivityRef
                // The flag is cleared first, so a repeated run of the same reference does nothing.
                if (activityRef.pending) {
                    activityRef.pending = false
                    val holder = activityRef.holder
                    if (holder != null) {
                        val controller = holder.value as ScreenController
                        val session = controller.session
                        if (session != null) {
                            val ref = controller.activityRef
                            // A cleared reference gives a hash of 0.
                            ref.hash = ref.reference.get()?.hashCode() ?: 0
                            val reference = ref.reference
                            val helper = session.currentActivityHelper as ActivityDecorObserver
                            helper.activityReference = reference
                            val current = com.google.android.material.datepicker.c_2(session.config as ModuleConfig)
                            session.current = current
                            try {
                                current.g()
                            } catch (e: Exception) {
                                // If g throws an Exception, the session is reset.
                                session.reset()
                            }
                        }
                    }
                }
            }
        }
    }
}
