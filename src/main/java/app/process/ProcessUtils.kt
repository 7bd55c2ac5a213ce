/*
 * Builds ProcessInfo values for the app's own processes through the CatalogFunc builder.
 * getSameUidProcesses lists running processes with the app's uid; getCurrentProcessInfo takes the
 * one whose pid matches this process, or else builds a fallback from the platform's process name.
 * fieldsSet is a bitmask OR'd with 1, 2 and 4 as pid, importance and the default flag are set.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import hc.CatalogFunc
import hc.ProcessInfo
import java.util.Objects

object ProcessUtils {
    fun getCurrentProcessInfo(currentContext: Context): ProcessInfo {
        val currentPid: Int = Process.myPid()
        val sameUidProcesses = getSameUidProcesses(currentContext)
        return sameUidProcesses.firstOrNull { info: ProcessInfo -> info.pid == currentPid } ?: run {
            // Process.myProcessName is used only above API 33; API 28 to 33 use
            // Application.getProcessName, and older releases get an empty name.
            val currentProcessName = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                Process.myProcessName()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName() ?: ""
            } else {
                ""
            }
            val builder = CatalogFunc()
            builder.processName = currentProcessName
            builder.pid = currentPid
            builder.fieldsSet = (builder.fieldsSet.toInt() or 1).toByte()
            builder.importance = 0
            builder.isDefaultProcess = false
            // The fallback marks importance 0 and non-default as set, giving the same mask, 7, as
            // a listed process.
            builder.fieldsSet = (builder.fieldsSet.toInt() or 2 or 4).toByte()
            builder.build()
        }
    }

    fun getSameUidProcesses(context: Context): ArrayList<ProcessInfo> {
        val uid = context.applicationInfo.uid
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list gives an empty result.
        val runningAppProcesses: List<ActivityManager.RunningAppProcessInfo?> = activityManager?.runningAppProcesses ?: emptyList()

        return ArrayList(
            runningAppProcesses.filterNotNull().filter { it.uid == uid }.map { process ->
                val builder = CatalogFunc()
                // A null processName throws, aborting the whole list.
                Objects.requireNonNull(process.processName, "Null processName")
                builder.processName = process.processName
                builder.pid = process.pid
                builder.fieldsSet = (builder.fieldsSet.toInt() or 1).toByte()
                builder.importance = process.importance
                builder.fieldsSet = (builder.fieldsSet.toInt() or 2).toByte()
                builder.isDefaultProcess = process.processName == context.applicationInfo.processName
                builder.fieldsSet = (builder.fieldsSet.toInt() or 4).toByte()
                builder.build()
            }
        )
    }
}
