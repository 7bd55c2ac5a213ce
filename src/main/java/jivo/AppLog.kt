package jivo

import android.util.Log
import com.fensanix.sdk.lifecycle.JivoLifecycleObserver
import jivocontext.ContextProvider
import jivodi.SdkComponent
import storage.FileStorage

/**
 * The chat SDK's entry state: its object graph, context, storage and lifecycle observer, set up by
 * the app at start, and its log, written to logcat under "JivoSDK" while [loggingEnabled].
 */
object AppLog {

    var loggingEnabled = false
    var component: SdkComponent? = null
    lateinit var sdkContext: ContextProvider
    lateinit var storage: FileStorage
    lateinit var lifecycleObserver: JivoLifecycleObserver
    var platformHelper: Any? = null

    /** The object graph; throws IllegalStateException before the app has set it. */
    fun sdkComponent(): SdkComponent = checkNotNull(component) { "JivoSdkComponent is not initialized" }

    fun logInfo(message: String) {
        if (loggingEnabled) Log.i(TAG, message)
    }

    fun logError(message: String) {
        if (loggingEnabled) Log.e(TAG, message)
    }

    fun logException(message: String, error: Throwable) {
        if (loggingEnabled) Log.e(TAG, message, error)
    }

    private const val TAG = "JivoSDK"
}
