package app.paging

// Kept out: the rest of ActionRunnerLambda, kinds 0, 2–4 and 6–11 and its last branch, whose classes are out or
// written nowhere (FlagHolder, coil's private ViewTargetRequestDelegate members, CartViewModel2.launchJob,
// ResultWrapper, SelneRexDao.loadAll, EcommerceSender.provider, BundleFactory, action_nav_to_delivery_address_map,
// HomeScreenViewModel.permissions/ShareEffect, DiskCache, JournalBuffer/JournalWriter, RatingController.binding).

import analytics.ParameterizedEvent
import analytics.ecommerce.EcommerceSender
import app.cart.CartViewModel2
import app.cart.ShippingMethodLoader
import app.selnerex.ScheduleViewModel
import app.path.JournalBuffer
import app.path.JournalWriter
import app.reminder.data.ReminderDataSource
import app.store3.DiskCache
import app.sync.ResultWrapper
import app.viewrequest.ViewAttachTracker
import bundle.BundleFactory
import feedback.ui.RatingController
import home.screen.HomeScreenViewModel
import home.screen.ShareEffect
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import java.io.IOException
import java.util.Calendar
import java.util.concurrent.Callable
import logging.AppLogger
import ru.zenvenix.R
import ru.zenvenix.ui.main.MainActivity

class ActionRunnerLambda(private val caseId: Int, private val receiver: Any?) : suspend (Any?) -> Any? {
    override suspend operator fun invoke(scope: Any?): Any? {
        when (caseId) {
            0 -> {
                // Only the cast runs here. Nothing is done with the holder.
                receiver as FlagHolder
                return Unit
            }
            2 -> {
                val cleaner = receiver as ViewAttachTracker

                cleaner.delegate?.let { delegate ->
                    val mRequestManager = delegate.lifecycle

                    // The job is cancelled before the observers are detached from the delegate's
                    // lifecycle. Clearing delegate afterwards makes a repeat call a no-op.
                    delegate.job.cancel()
                    delegate.target?.let { dispose ->
                        mRequestManager.removeObserver(dispose)
                    }

                    mRequestManager.removeObserver(delegate)
                }

                cleaner.delegate = null
                return Unit
            }
            3 -> {
                val source = receiver as CartViewModel2
                source.launchJob(
                    ShippingMethodLoader(source, null, 14),
                )
                return Unit
            }
            4 -> {
                val wrapper = receiver as ResultWrapper
                return wrapper
            }
            6 -> {
                val source = receiver as ReminderDataSource
                val db = source.dao
                return db.loadAll()
            }
            7 -> {
                val unit: Unit = Unit

                val event = receiver as ECommerceEvent
                // Both reporters share one runCatching block. If AppMetrica throws, the second
                // reporter is not called, and the failure is only logged.
                val failure = runCatching {
                    AppMetrica.reportECommerce(event)
                    EcommerceSender.provider.value.getReporter().reportECommerce(event)
                }.exceptionOrNull()
                failure?.let { throwable ->
                    AppLogger.instance.warn("An error occur while executing an action from AppMetrikaWrapper, error: $throwable")
                }
                return unit
            }
            8 -> {
                val unit: Unit = Unit

                val event = receiver as ParameterizedEvent
                val failure = runCatching {
                    AppMetrica.reportEvent(event.key, event.parameters)
                    EcommerceSender.provider.value.getReporter().reportEvent(
                        event.key,
                        event.parameters,
                    )
                }.exceptionOrNull()
                failure?.let { throwable ->
                    AppLogger.instance.warn("An error occur while executing an action from AppMetrikaWrapper, error: $throwable")
                }
                return unit
            }
            9 -> {
                val activity = receiver as MainActivity
                val navController = activity.controller

                val args = BundleFactory.create()

                navController.navigate(
                    R.id.action_nav_to_delivery_address_map,
                    args,
                    null,
                )
                return Unit
            }
            10 -> {
                val viewModel = receiver as HomeScreenViewModel

                val profile = viewModel.permissions.profileState.value
                val text = profile?.userReferral?.shareText

                // An effect is posted only when the profile and its referral share text are both
                // non-null.
                text?.let {
                    viewModel.postEffect(
                        ShareEffect(it),
                    )
                }
                return Unit
            }
            11 -> {
                val cache = receiver as DiskCache
                // Everything runs under the cache's lock. Nothing happens before initialization or
                // after close.
                synchronized(cache) {
                    if (!cache.initialized) {
                        return Unit
                    }
                    if (cache.closed) {
                        return Unit
                    }

                    // A trim failure only sets a flag, and the journal check below still runs.
                    try {
                        cache.trimToSize()
                    } catch (e: IOException) {
                        cache.trimFailed = true
                    }

                    try {
                        // The journal is rebuilt only once operationCount reaches 2000.
                        if (cache.operationCount >= 2000) {
                            cache.rebuildJournal()
                        }
                    } catch (e: IOException) {
                        cache.rebuildFailed = true
                        // When a rebuild fails, journalWriter is replaced with a JournalWriter
                        // over a new JournalBuffer.
                        val buffer = JournalBuffer()
                        val buffer2 = JournalWriter(buffer)
                        val mutableList = buffer2
                        val journalStream = mutableList
                        cache.journalWriter = journalStream
                    }
                }
                return Unit
            }
            else -> {
                val controller = receiver as RatingController

                controller.binding.clear()
                return Unit
            }
        }
    }
}
