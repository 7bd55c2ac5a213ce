package scheduling

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The chat SDK's threads: [dispatcher] posts to the main looper through its handler
 * [MainThread.b]; [d] runs network and disk work one task at a time.
 */
open class AndroidSchedulers : Schedulers {

    @JvmField
    val dispatcher = MainThread()

    @JvmField
    val d: Executor = Executors.newSingleThreadExecutor()

    class MainThread : Executor {
        @JvmField
        val b = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            b.post(command)
        }
    }
}
