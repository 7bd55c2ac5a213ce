package work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/** Makes one worker class with its dependencies; [mm.AppWorkerFactory] picks the factory by class name. */
interface ChildWorkerFactory {
    fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker
}
