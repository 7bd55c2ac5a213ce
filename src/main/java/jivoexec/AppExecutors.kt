package jivoexec

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The chat SDK's threads: [mainThread] posts to the main looper through its handler [MainThread.b];
 * [io] runs network and disk work one task at a time.
 */
class AppExecutors {

    val mainThread = MainThread()

    val io: Executor = Executors.newSingleThreadExecutor()

    class MainThread : Executor {
        val b = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            b.post(command)
        }
    }
}
