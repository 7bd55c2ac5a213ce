/*
 * Runs a one-time background job that migrates the device token through AppRepository. It retries
 * with backoff until a cap on attempts is passed and then reports failure. enqueue schedules it as
 * unique work that needs a network connection, and the nested factory passes the repository into
 * each new worker.
 */
package com.quarovex.repository.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import repo.AppRepository
import work.ChildWorkerFactory
import java.util.concurrent.TimeUnit

class MigrationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val appRepository: AppRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        AppLogger.log("MigrationWorker-> appRepository.migrateDeviceToken()", TAG, "doWork -> runAttemptCount > MAX_ATTEMPT_COUNT is ${runAttemptCount > MAX_ATTEMPT_COUNT}")
        // runAttemptCount starts at 0, so migration is tried on counts 0 to 3. The fifth run, at
        // count 4, reports failure without trying.
        if (runAttemptCount > MAX_ATTEMPT_COUNT) {
            appRepository.onDeviceTokenMigrationFailed()
            return Result.failure()
        }
        return withContext(Dispatchers.IO) {
            try {
                appRepository.migrateDeviceToken()
            } catch (t: Throwable) {
                t.printStackTrace()
                return@withContext Result.retry()
            }
            try {
                AppLogger.log("MigrationWorker-> appRepository.migrateDeviceToken()", TAG, "doWork")
            } catch (t: Throwable) {
                t.printStackTrace()
                return@withContext Result.retry()
            }
            return@withContext Result.success()
        }
    }

    companion object {

        private const val TAG = "MigrationWorker"

        private const val MAX_ATTEMPT_COUNT = 3

        fun enqueue(context: Context) {
            AppLogger.log("Starting $TAG", TAG, "start")
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequest.Builder(MigrationWorker::class.java)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    1L,
                    TimeUnit.SECONDS
                )
                .setConstraints(constraints)
                .build()
            // REPLACE cancels any unfinished run under the same name, and the new request starts
            // with runAttemptCount at 0.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request)
        }
    }

    class MigrationWorkerFactory(
        private val appRepository: AppRepository,
    ): ChildWorkerFactory {
        override fun createWorker(
            appContext: Context,
            params: WorkerParameters
        ): CoroutineWorker = MigrationWorker(appContext, params, appRepository)
    }
}
