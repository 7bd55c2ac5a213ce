package app.log

import android.database.sqlite.SQLiteDatabase
import java.io.File
import java.io.IOException
import level.LogLevels
import output.DataLog

/**
 * Base logger that passes messages whose priority reaches the configured level on to [write].
 *
 * @property level The minimum log level.
 */
abstract class Logger @JvmOverloads constructor(private var level: Int = 0) {
    /**
     * Writes the header.
     *
     * @param dataLog The [DataLog] object to write into.
     * @throws IOException
     */
    @Throws(IOException::class)
    abstract fun writeHeader(dataLog: DataLog)

    /**
     * Writes a range.
     *
     * @param dataLog    The [DataLog] object to write into.
     * @param dataStart The start position.
     * @param dataSize  The size.
     * @throws IOException
     */
    @Throws(IOException::class)
    abstract fun writeRange(dataLog: DataLog, dataStart: Int, dataSize: Int)

    /**
     * The default does nothing. Subclasses override it only when they need the DataLog before
     * writing.
     */
    open fun onBind(dataLog: DataLog){}

    /**
     * Writes the footer.
     *
     * @param dataLog The [DataLog] object to write into.
     * @throws IOException
     */
    @Throws(IOException::class)
    abstract fun writeFooter(dataLog: DataLog)

    /**
     * Writes a range segment.
     *
     * @param dataLog    The [DataLog] object to write into.
     * @param dataStart The start position.
     * @param dataSize  The size.
     * @throws IOException
     */
    @Throws(IOException::class)
    abstract fun writeRangeSegment(dataLog: DataLog, dataStart: Int, dataSize: Int)


    /**
     * Write the given message if its priority reaches the configured level.
     *
     * @param priority The logging priority
     * @param message  The logging message
     */
    open fun log(priority: Int, message: String) {
        // write is called only when LogLevels.compare(level, priority) returns zero or less.
        if (LogLevels.compare(level, priority) <= 0) {
            write(priority, message)
        }
    }

    open fun isLoggable(priority: Int): Boolean {
        // Uses the same test as log, so callers can skip building a message that would be dropped.
        return LogLevels.compare(level, priority) <= 0
    }

    open fun logLazy(message: () -> String) {
        // The lambda runs only when priority 1 passes the check. log then repeats the same check
        // before writing.
        if (isLoggable(1)) log(
                1,
                message()
        )
    }

    /**
     * Write into the appender.
     *
     * @param priority The log priority
     * @param message  The message to write.
     */
    protected abstract fun write(priority: Int, message: String)

    abstract fun getSchemaVersion(): Int
    abstract fun getPageSize(): Int
    abstract fun getCacheSize(): Int
    abstract fun getMinVersion(): Int
    abstract fun getMaxVersion(): Int

    /**
     * The default companion object, for helper functions.
     *
     */
    companion object {
        /**
         * Deletes the database file at the given path, unless it is an in-memory database or the
         * path is blank.
         *
         * @see SQLiteDatabase.deleteDatabase
         */
        fun deleteDatabaseFile(pathToDatabase: String) {
            // In-memory databases have no file, so this name is skipped. The comparison ignores
            // case.
            if (!":memory:".equals(pathToDatabase, ignoreCase = true)) {
                // i moves forward past leading characters at or below ' ', and length moves back
                // past trailing ones, as String.trim does.
                var i = 0
                var length: Int = pathToDatabase.length - 1
                var l = false
                while (i <= length) {
                    // For "  db ", i stops at 2 and length at 3, which leaves "db".
                    val match: Boolean = pathToDatabase[(if (!l) i else length)] <= ' '
                    if (!l) {
                        if (!match) {
                            l = true
                        } else {
                            i++
                        }
                    } else if (!match) {
                        break
                    } else {
                        length--
                    }
                }
                // For a path made only of blanks, i ends past length, the trimmed text is empty,
                // and nothing is deleted.
                if (pathToDatabase.subSequence(i, length + 1).toString().isNotEmpty()) {
                    try {
                        SQLiteDatabase.deleteDatabase(File(pathToDatabase))
                    } catch (e: Exception) {
                        // Deletion failures are ignored.
                    }
                }
            }
        }
    }

}
