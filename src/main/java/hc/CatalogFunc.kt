package hc

/** Builds a [ProcessInfo]; [fieldsSet] has bit 1 once processName and pid are set, 2 once importance is, 4 once isDefaultProcess is. */
class CatalogFunc {
    var processName: String = ""
    var pid: Int = 0
    var importance: Int = 0
    var isDefaultProcess: Boolean = false
    var fieldsSet: Byte = 0

    fun build(): ProcessInfo = ProcessInfo(processName, pid, importance, isDefaultProcess)
}
