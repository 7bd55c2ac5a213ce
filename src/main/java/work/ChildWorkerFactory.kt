package work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/** Makes one worker class with its dependencies; [mm.b4_2] picks the factory by class name. */
interface ChildWorkerFactory {
    fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker
}
