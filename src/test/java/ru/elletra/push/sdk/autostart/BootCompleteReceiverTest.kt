package ru.elletra.push.sdk.autostart

import android.content.Intent
import java.io.File
import logger.LogStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BootCompleteReceiverTest {

    private fun logLines(): List<String> {
        val dir = File(LogStorage.getInstance(RuntimeEnvironment.getApplication()).logsPath)
        return dir.listFiles().orEmpty().filter { it.name.contains("-WingsPushSDK") }.flatMap { it.readLines() }
    }

    @Test
    fun bootCompletedIsLoggedForUploadAndOtherActionsAreIgnored() {
        val app = RuntimeEnvironment.getApplication()
        val receiver = BootCompleteReceiver()

        // The SDK's log storage is one for the process: other tests' lines may stand before these.
        val before = logLines().size
        receiver.onReceive(app, Intent(Intent.ACTION_SCREEN_ON))
        assertEquals(before, logLines().size)

        receiver.onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val lines = logLines().drop(before)
        assertEquals(1, lines.size)
        assertTrue(lines[0], lines[0].contains("\"action\":\"bootReceiver\"") && lines[0].contains("boot-complete-receiver"))
    }
}
