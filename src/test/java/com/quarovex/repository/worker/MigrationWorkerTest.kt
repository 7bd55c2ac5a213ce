package com.quarovex.repository.worker

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import backend.BackendServer
import com.quarovex.GorzdravApplication
import com.quarovex.startBackend
import com.quarovex.stopBackend
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = GorzdravApplication::class)
class MigrationWorkerTest {

    @After
    fun tearDown() = stopBackend()

    @Test
    fun theApplicationsWorkerFactoryMakesTheWorkerThatMovesTheKeptDeviceTokenToTheBackend() {
        startBackend()
        val app = RuntimeEnvironment.getApplication() as GorzdravApplication
        val prefs = app.getSharedPreferences("gorzdrav", Context.MODE_PRIVATE)
        prefs.edit().putString("device_token", "old-device-7").commit()

        // The factory WorkManager was set up with in onCreate makes the worker with the app's repository.
        val direct = Executor { it.run() }
        val parameters = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            WorkManagerTaskExecutor(direct), app.workerFactory, { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") })
        val worker = app.workerFactory.createWorker(app, MigrationWorker::class.java.name, parameters) as MigrationWorker

        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        assertEquals("device:guest", BackendServer.migratedDevices()["old-device-7"])
        assertNull(prefs.getString("device_token", null))
    }
}
