package hc

/** One running process of the app's uid, as app.process.ProcessUtils lists them. */
data class ProcessInfo(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean,
)
