/*
 * Packs many small one-argument functions into one class, picking the behaviour by the id fixed at
 * construction: running a callback, stepping a SqliteStatement, collecting column 0 into a set,
 * checking p1's type or throwing a class cast failure, pulling messages out of a HistoryResult and
 * logging request errors. Ids not listed return Unit.
 */
package app.dispatch

import android.content.Context
import com.fensanix.sdk.model.pojo.history.History
import com.fensanix.sdk.model.pojo.history.HistoryResult
import engine.support.PipelineUtils
import functions.SuspendFunction2
import jivo.AppLog
import sqlite.SqliteStatement

class SwitchFunction(@JvmField val id: Int) : SuspendFunction2 {

    override fun invoke(p1: Any?): Any? {
        when (id) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val newListener = p1 as () -> Any?
                newListener()
                return Unit
            }

            3 -> {
                val stmt = p1 as SqliteStatement
                return stmt.step()
            }

            4 -> {
                val stmt = p1 as SqliteStatement
                // Steps until no row remains; each column-0 long is narrowed with toInt, which
                // keeps only the low 32 bits, so 4294967297 becomes 1, and the set drops repeated
                // ids.
                return buildSet {
                    while (stmt.step()) {
                        val id = stmt.getLong(0).toInt()
                        add(id)
                    }
                }
            }


            10 -> {
                // Ids 10 to 13 never return normally; each throws the exception PipelineUtils
                // builds from p1.
                throw PipelineUtils.newClassCastException(p1)
            }

            11 -> {
                throw PipelineUtils.newClassCastException(p1)
            }

            12 -> {
                throw PipelineUtils.newClassCastException(p1)
            }

            13 -> {
                throw PipelineUtils.newClassCastException(p1)
            }

            16 -> {
                // Ids 16, 18, 19, 26, 27 and 28 only check p1's type and throw on a mismatch; 28
                // returns an empty list whatever Context is passed.
                p1 as Boolean
                return Unit
            }

            18 -> {
                p1 as Int
                return Unit
            }

            19 -> {
                p1 as Boolean
                return Unit
            }

            23 -> {
                val result = p1 as HistoryResult
                val history: History? = result.result
                // A null result gives an empty list rather than null.
                return history?.messages ?: emptyList<Any?>()
            }

            24 -> {
                val error = p1 as String
                AppLog.logError("An unsuccessful request to get history, error - $error")
                return Unit
            }

            25 -> {
                val error = p1 as String
                AppLog.logError("An unsuccessful request to send device info, error - $error")
                return Unit
            }

            26 -> {
                p1 as Unit
                return Unit
            }

            27 -> {
                p1 as Unit
                return Unit
            }

            28 -> {
                p1 as Context
                return emptyList<Any?>()
            }

            // Ids 0, 1, 5 to 9, 14, 15, 17, 20 to 22 and the element-builder branch are in SwitchFunction.2.kt
            // until their classes come in; the two secondary constructors (ids 16 and 22) are there too.
            else -> return Unit
        }
    }
}
