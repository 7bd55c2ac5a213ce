package mm

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider
import work.ChildWorkerFactory

/**
 * Program B's WorkManager worker factory: a worker whose class has a [ChildWorkerFactory] is made
 * by it (with its dependencies); any other falls back to WorkManager's default (null here).
 */
class AppWorkerFactory(
    private val factories: Map<Class<out ListenableWorker>, Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        val factory = factories.entries.firstOrNull { it.key.name == workerClassName }?.value ?: return null
        return factory.get().createWorker(appContext, workerParameters)
    }
}
