package flows

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Taps on the reminder form's fields, as flows. */
object TimeFieldFlow {

    /** A flow of [view]'s clicks while collected (the collector takes over its click listener). */
    fun clicks(view: View): Flow<Unit> = callbackFlow {
        view.setOnClickListener { trySend(Unit) }
        awaitClose { view.setOnClickListener(null) }
    }
}
