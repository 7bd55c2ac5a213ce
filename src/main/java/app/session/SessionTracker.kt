package app.session

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app's foreground session: MainActivity resumes it in onResume and pauses it in onPause, each
 * in this object's own scope, so a pause may finish after the activity has paused.
 */
object SessionTracker {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default.limitedParallelism(1))

    /** Time of the last resume (elapsed realtime), or null while paused. */
    @Volatile
    var resumedAt: Long? = null
        private set

    /** Foreground time of the sessions paused so far, in milliseconds. */
    @Volatile
    var activeMillis: Long = 0
        private set

    suspend fun resume() {
        if (resumedAt == null) resumedAt = SystemClock.elapsedRealtime()
    }

    suspend fun pause() {
        val start = resumedAt ?: return
        activeMillis += SystemClock.elapsedRealtime() - start
        resumedAt = null
    }
}
