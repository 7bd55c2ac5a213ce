package app.dispatch2

import android.app.Activity
import android.app.job.JobParameters
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.util.LongSparseArray
import androidx.activity.g0_2
import androidx.activity.q
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.lifecycle.j
import androidx.room.f1_2
import app.catalog.subcategory.Action
import app.dispatch.SwitchFunction
import app.exec.FutureTask
import app.injection.ConfigResponseHandler
import app.injection.ConfigRefresher
import app.injection.PushRegistrationTask
import app.injection.PushSubscribeHandler
import app.injection.SubscribeParams
import app.injection.UnsubscribeCallback
import app.injection.UnsubscribeParams
import app.events2.Event
import app.events2.ListHolder
import app.state2.SessionHandler
import app.state2.Request.RequestBuilder
import app.ui.contentcapture.CaptureManagerHelper
import app.work.WorkGenerationalId
import animation.ScanStateHolder
import render.ScanResultWrapper
import render.ScanState
import render.YuvFrame
import barcode.ScanMetadataKey
import com.bumptech.glide.c_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.R
import com.google.android.material.datepicker.d0_2
import com.google.android.material.datepicker.z_2
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.fensanix.sdk.model.pojo.push.Device
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadInitializer
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadJob
import crash.CrashContext
import crash.CrashHandler
import io.appmetrica.analytics.billinginterface.internal.ProductInfo
import io.appmetrica.analytics.impl.Db
import io.appmetrica.analytics.impl.L0
import io.appmetrica.analytics.impl.V
import io.appmetrica.analytics.impl.cd_2
import io.appmetrica.analytics.impl.hg_2
import io.appmetrica.analytics.impl.ig_2
import io.appmetrica.analytics.impl.sg_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.util.Collections
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.android.HandlerContext
import logging.AppLog
import log.Logger
import transport.TaskRequest
import transport.TaskScheduler
import priority.PriorityLevel
import scheduling.Schedulers
import token.TokenProvider
import worker.EventDispatcher
import worker.TaskHolder
import future.CancelableFuture
import crashlog.CrashEvent
import reporting.LatchTask
import listener.EventListener
import fonts.AttributeUtils
import tracker.EventBatch

/** Runs one of several deferred actions, selected by [kind], on [target] with [argument]. */
class DispatchRunnable constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Fixes kind 14, so run() reports the exception through crashContext.
     */
    constructor(crashContext: CrashContext, exception: Exception)
    : this(14, crashContext, exception) {
        val map: Map<String, String> = Collections.emptyMap()
    }

    /**
     * Each branch casts target and argument to the types its kind expects. A mismatch throws
     * ClassCastException only when run() executes, not at construction.
     */
    override fun run() {
        val receiver: Any? = target
        val param: Any? = argument
        when (kind) {
            // Passes wantsReschedule as false, so JobScheduler treats the job as done and does not
            // retry it.
            0 -> {
                val schedulerValue = JobInfoSchedulerService.a
                (receiver as JobInfoSchedulerService).jobFinished(param as JobParameters, false)
            }
            1 -> {
                q.`_access$addObserverForBackInvoker`(receiver as q, param as g0_2)
            }
            // The argument may be null. If offer refuses it, the runnable is dropped with a
            // warning and input.a() is not called.
            2 -> {
                val input = receiver as j
                val runnable = param as Runnable?
                if (input.d.offer(runnable)) {
                    input.a()
                } else {
                    Logger.warn("cannot enqueue any more runnables")
                }
            }
            3 -> {
                receiver as Runnable
                val releasable: f1_2 = param as f1_2
                // The finally block makes releasable.a() run even when the runnable throws. Kind
                // 19 does the same with the roles of target and argument swapped.
                try {
                    receiver.run()
                } finally {
                    releasable.a()
                }
            }
            // Builds the SCAN result intent. When saveImage is set, it first writes the frame to a
            // JPEG file and adds that file's path.
            4 -> {
                receiver as ScanStateHolder
                param as ScanResultWrapper
                val result = param.result
                val rawResult: ScanState = receiver.state as ScanState
                val activity = rawResult.activity
                var barcodeImagePath: String? = null
                if (rawResult.saveImage) {
                    val frame: YuvFrame = param.frameInfo.frame
                    val rotation: Int = param.frameInfo.rotation
                    val width = frame.width
                    val height = frame.height
                    val rect = Rect(0, 0, width, height)

                    // The whole frame goes to JPEG at quality 90. It is then decoded with
                    // inSampleSize 2, so a 1280x720 frame becomes a 640x360 bitmap, a quarter of
                    // the pixels.
                    val yuvImage =
                        YuvImage(frame.data, param.frameInfo.format, width, height, null)
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream)
                    val bytes: ByteArray = byteArrayOutputStream.toByteArray()
                    val op: BitmapFactory.Options = BitmapFactory.Options().apply {
                        inSampleSize = 2
                    }

                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, op)
                    val newBitmap1: Bitmap = run {
                        // Rotates by the frame's rotation in degrees. Zero keeps the decoded
                        // bitmap as it is.
                        if (rotation != 0) {
                            val matrix = Matrix()
                            matrix.postRotate(rotation.toFloat())
                            Bitmap.createBitmap(
                                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false
                            )
                        } else bitmap
                    }
                    // On IOException, barcodeImagePath stays null and the intent carries no image
                    // path. The scan result is still returned.
                    try {
                        val tempFile1 = File.createTempFile(
                            "barcodeimage", ".jpg", activity.cacheDir
                        )
                        val fileOutputStream = FileOutputStream(tempFile1)
                        newBitmap1.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                        fileOutputStream.close()
                        barcodeImagePath = tempFile1.absolutePath
                    } catch (ioe1: IOException) {
                        ioe1.toString()
                    }
                }
                val intent: Intent = Intent("com.google.zxing.client.android.SCAN").apply {
                    addFlags(524288)
                    putExtra("SCAN_RESULT", result.text)
                    putExtra("SCAN_RESULT_FORMAT", result.format.toString())
                }
                val content: ByteArray? = result.rawBytes
                // Raw bytes are added only when present and non-empty.
                if (content != null && content.isNotEmpty()) {
                    intent.putExtra("SCAN_RESULT_BYTES", content)
                }
                val metadata = result.metadata
                if (metadata != null) {
                    // The extension extra is added only when the metadata holds that key.
                    if (metadata.containsKey(ScanMetadataKey.UPC_EAN_EXTENSION)) {
                        val extensionText =
                            metadata[ScanMetadataKey.UPC_EAN_EXTENSION]!!.toString()
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", extensionText)
                    }
                    val orientation = metadata[ScanMetadataKey.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }
                    val ecLevel = metadata[ScanMetadataKey.ERROR_CORRECTION_LEVEL] as String?
                    if (ecLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel)
                    }
                    val byteSegments = metadata[ScanMetadataKey.BYTE_SEGMENTS] as Iterable<ByteArray>?
                    if (byteSegments != null) {
                        // Segments get keys numbered from 0 in iteration order:
                        // SCAN_RESULT_BYTE_SEGMENTS_0, SCAN_RESULT_BYTE_SEGMENTS_1, and so on.
                        var i2: Int = 0
                        for (segment in byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$i2", segment)
                            i2 += 1
                        }
                    }
                }
                if (barcodeImagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", barcodeImagePath)
                }
                // The result is set before rawResult.finish() runs.
                activity.setResult(Activity.RESULT_OK, intent)
                rawResult.finish()
            }
            5 -> {
                receiver as z_2
                param as String

                val textInputLayout: TextInputLayout = receiver.a as TextInputLayout
                val simpleFormat: DateFormat = receiver.c as DateFormat
                val context = textInputLayout.context
                val invalidFormatString: String =
                    context.getString(R.string.mtrl_picker_invalid_format)
                val useFormatString: String =
                    context.getString(R.string.mtrl_picker_invalid_format_use)
                val exampleFormatString: String =
                    context.getString(R.string.mtrl_picker_invalid_format_example)
                // The example uses today's date in the same format the field expects.
                val todayFormat = simpleFormat.format(Date(d0_2.d().timeInMillis))

                // Spaces become non-breaking spaces, so the pattern and the example never wrap
                // mid-line. For example, "MM dd yyyy" keeps its spaces but cannot break at them.
                textInputLayout.error = invalidFormatString + "\n" +
                        String.format(
                            useFormatString,
                            param.replace(' ', '\u00A0')) + "\n" +
                        String.format(exampleFormatString,
                            todayFormat.replace(' ', '\u00A0'))
                receiver.j.error
                receiver.i.a()
            }
            6 -> {
                BackgroundDownloadJob.b(
                    receiver as BackgroundDownloadJob?,
                    param as BackgroundDownloadInitializer?
                )
            }
            7 -> {
                (receiver as EventDispatcher).dispatch(
                    param as WorkGenerationalId?,
                    false
                )
            }
            8 -> {
                receiver as TaskHolder
                param as FutureTask<*>

                // The task is cancelled, with interruption, only while the holder's state is a
                // CancelableFuture.
                if (receiver.state.value is CancelableFuture) {
                    param.cancel(true)
                }
            }
            9 -> {
                receiver as FirebaseMessaging
                param as TaskCompletionSource<String?>

                // Failures are delivered through the TaskCompletionSource instead of being thrown,
                // so the waiting Task fails and this runnable does not.
                try {
                    param.setResult(receiver.a())
                } catch (exception: Exception) {
                    param.setException(exception)
                }
            }
            10 -> {
                receiver as TokenProvider
                param as TaskCompletionSource<String?>

                // Same as kind 9: a fetch exception completes the task as failed.
                try {
                    param.setResult(receiver.fetchToken())
                } catch (exception: Exception) {
                    param.setException(exception)
                }
            }
            11 -> {
                SessionHandler.handle(receiver as SessionHandler?, param as Schedulers?)
            }
            12 -> {
                CaptureManagerHelper.handle(
                    receiver as AndroidContentCaptureManager?, param as LongSparseArray<*>?
                )
            }
            13 -> {
                (receiver as CrashHandler).record(param as String?, false)

            }
            // Reports only when there is no session or the session is disabled. Without a current
            // session id, nothing is reported.
            14 -> {
                receiver as CrashContext
                param as Exception
                val map: Map<String, String> = Collections.emptyMap()
                val handler = receiver.handler

                // This is the thread that runs this runnable, which may differ from the thread
                // where the exception arose.
                val currentThread: Thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val session = handler.session
                if (session == null || !session.enabled.get()) {
                    // Whole seconds, truncated. For example, 12999 ms gives 12.
                    val time: Long = currentTimeMillis / 1000
                    val sessionString: String? = handler.currentSessionId()
                    if (sessionString != null) {
                        val crashEvent = CrashEvent(sessionString, time, map)
                        val reporter = handler.reporter
                        reporter.report(param, currentThread, "error", crashEvent, false)
                    }
                }
            }
            15 -> {
                receiver as ListHolder
                param as Event?

                val list = LinkedList<Event?>(receiver.items)
                list.add(param)
                receiver.items = list
                receiver.liveData.update(list)
            }
            16 -> {
                receiver as ConfigRefresher
                param as String

                val innerExecute = RequestBuilder(receiver.schedulers)
                    .withAction(Action(14, param, receiver))
                    .withHandler(ConfigResponseHandler(receiver, 3))
                    .build()
                    .execute()
                c_2.E(innerExecute, ConfigResponseHandler(receiver, 0))
            }
            17 -> {
                receiver as SubscribeParams
                param as Device
                val msg: String = receiver.clientId
                val siteId = receiver.siteId.toLong()
                val session = receiver.session
                val widgetId: String? = session.getWidgetId()
                AppLog.info("Create request to subscribe to push notifications, " +
                        "parameters: clientId = $msg, siteId = $siteId, widgetId = $widgetId, " +
                        "device = ${param.a()}")

                // Subscribe and unsubscribe share PushRegistrationTask. The last argument, 0 here
                // and 1 below, selects the operation.
                val innerExecute = RequestBuilder(receiver.schedulers)
                    .withAction(
                        PushRegistrationTask(receiver, msg, siteId, widgetId, param, 0)
                    )
                    .withHandler(SwitchFunction(26))
                    .build()
                    .execute()
                c_2.E(innerExecute, PushSubscribeHandler(receiver, 0))
            }
            18 -> {
                receiver as UnsubscribeParams

                // The device must be non-null. A null device throws before any request is built.
                param as Device?
                val clientId: String = receiver.clientId
                val siteId = receiver.siteId.toLong()
                val session = receiver.session
                val widgetId: String? = session.getWidgetId()
                AppLog.info("Create request to unsubscribe to push notifications, " +
                        "parameters: clientId = $clientId, siteId = $siteId, widgetId = $widgetId, " +
                        "device = ${param!!.a()}")


                val build = RequestBuilder(receiver.schedulers)
                    .withAction(PushRegistrationTask(receiver, clientId, siteId, widgetId, param, 1))
                    .withHandler(SwitchFunction(27))
                    .build()
                val execute = build.execute()
                c_2.E(execute, UnsubscribeCallback(receiver, 0))
            }
            19 -> {
                receiver as f1_2

                param as Runnable
                try {
                    param.run()
                } finally {
                    receiver.a()
                }
            }
            20 -> {
                Db.a(receiver as Db?, param as V?)
            }
            21 -> {
                L0.a(receiver as L0?, param as PluginErrorDetails?)
            }
            22 -> {
                cd_2.a(receiver as cd_2?, param as MutableList<Activity?>?)
            }
            23 -> {
                hg_2.a(receiver as ig_2?, param as sg_2?)
            }
            24 -> {
                ig_2.b(receiver as sg_2?, param as Throwable?)
            }

            25 -> {
                (receiver as AttributeUtils).applyTypeface(param as Typeface)
            }

            26 -> {
                receiver as MutableList<EventListener>
                param as EventBatch
                // Listeners run in list order. Each one stores the batch payload and is then
                // notified with its own key.
                for (listener in receiver) {
                    listener.payload = param.payload
                    listener.onEvent(listener.key, listener.payload)
                }
            }

            27 -> {
                io.appmetrica.analytics.billing.impl.j.a(
                    receiver as io.appmetrica.analytics.billing.impl.j?,
                    param as ProductInfo?
                )
            }
            28 -> {
                HandlerContext.c(receiver as CancellableContinuation<*>, param as HandlerContext)
            }
            else -> {
                // Any kind not listed above is treated as a LatchTask.
                receiver as LatchTask
                param as CountDownLatch
                // Scheduling errors are swallowed, so countDown always runs and a thread waiting
                // on the latch is never left blocked.
                try {
                    val taskHolder = receiver.holder
                    val request: TaskRequest = (taskHolder.b
                            as TaskRequest).withPriority(PriorityLevel.HIGHEST)
                    val mgr: TaskScheduler = TaskScheduler.getInstance()
                    mgr.backend.schedule(request, 1)
                } catch (exception: Exception) {
                }
                param.countDown()
            }
        }
    }

}
