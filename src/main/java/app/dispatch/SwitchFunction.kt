package app.dispatch

import android.content.Context
import app.callbacks.UploadFilesState
import app.callbacks.UploadFilesViewModel
import app.di4.FactoryProvider
import app.di4.SingletonProvider
import app.domain.checkout.AddProductToCart
import app.favorites.ui.AuthViewModel
import app.lazylayout.LazyListOwner
import app.lazylayout.LazyListState
import app.login.sber.AuthStateHolder
import app.login.sber.SberAuthMapper
import app.paging.DefaultCallback
import app.prefs.migration.FilePath
import app.session2.Session
import app.sheet.BaseFragment
import app.socket.DefinitionFactory
import app.store2.StateStore
import app.value.StringValue
import com.fensanix.sdk.model.pojo.history.History
import com.fensanix.sdk.model.pojo.history.HistoryResult
import definitions.BeanDefinition
import deferred.ElementProvider
import descriptors.ElementBuilder
import engine.support.PipelineUtils
import logging.AppLog
import logsinks.LogSink
import prefetch.PrefetchScope
import qualifiers.Modules
import remote.fetch.PageRepository
import ru.zenvenix.ui.utils.design_components.rows.LargeRowSingleStyleView
import sqlite.SqliteStatement
import storage.FileStorage
import store.list.StoreListViewModel
import java.io.File

/**
 * One function type whose behaviour is chosen by id. Each branch casts p1 to the type it expects,
 * so a wrong argument throws ClassCastException. Any id not matched below, including negatives and
 * values above 28, falls into the else branch.
 */
class SwitchFunction(@JvmField val id: Int) : (Any?) -> Any? {

    /**
     * Both arguments are ignored, so this always builds the id 22 branch.
     */
    constructor(index: Int, owner: LazyListOwner) : this(22)

    /**
     * The fragment is ignored, so this always builds the id 16 branch.
     */
    constructor(fragment: BaseFragment) : this(16)

    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                // Listeners run while the lock is held, so a listener that waits on a thread
                // needing this lock would block forever.
                synchronized(CheckoutCartContinuation.lock) {
                    val listAll = CheckoutCartContinuation.listeners
                    for (index in 0 until listAll.size) {
                        listAll[index].invoke(p1)
                    }
                }
                return Unit
            }

            1 -> {
                val observer = p1 as ReaderTask
                val callback = CheckoutCartContinuation.instance
                return Unit
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val newListener = p1 as () -> Any?
                newListener()
                return Unit
            }

            3 -> {
                val stmt = p1 as SqliteStatement
                // Advances the statement by one row and returns what step reports.
                return stmt.step()
            }

            4 -> {
                val stmt = p1 as SqliteStatement
                // Collects column 0 of every remaining row. Longs outside the Int range are
                // truncated by toInt, and equal ids collapse into one entry. No rows gives an
                // empty set.
                return buildSet {
                    while (stmt.step()) {
                        val id = stmt.getLong(0).toInt()
                        add(id)
                    }
                }
            }

            5 -> {
                return UploadFilesViewModel.applySendInitialState(p1 as StateStore.UpdateBuilder)
            }

            6 -> {
                return UploadFilesViewModel.applyResetFiles(p1 as UploadFilesState)
            }

            7 -> {
                return UploadFilesViewModel.applySetLicenseState(p1 as Boolean)
            }

            8 -> {
                // All three definitions share one qualifier. Singleton providers are paired with
                // kind 1 and the factory provider with kind 2, so a changed provider type needs
                // its kind changed too.
                val session = p1 as Session
                val qualifier: StringValue = Modules.stringValue
                // definition kind: 1 = single, 2 = factory
                session.register(
                    SingletonProvider(
                        BeanDefinition(qualifier, PageRepository::class, null, DefinitionFactory(1), 1),
                        0
                    )
                )
                session.register(
                    SingletonProvider(
                        BeanDefinition(qualifier, StoreListViewModel::class, null, DefinitionFactory(2), 1),
                        0
                    )
                )
                session.register(
                    FactoryProvider(
                        BeanDefinition(qualifier, AuthViewModel::class, null, DefinitionFactory(3), 2),
                        0
                    )
                )
                return Unit
            }

            9 -> {
                return FileStorage.fromFlag(p1 as Boolean)
            }

            // Ids 10 to 13 always throw, whatever p1 is.
            10 -> {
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

            14 -> {
                p1 as AddProductToCart.Command
                return Unit
            }

            15 -> {
                val canonicalPath = p1 as File
                // canonicalFile resolves "." and ".." segments and links, so two spellings of one
                // file give equal paths. It can throw IOException.
                val absolutePath = canonicalPath.canonicalFile.absolutePath
                return FilePath(absolutePath)
            }

            16 -> {
                // This branch, like the other cast-only branches, does nothing except reject an
                // argument of the wrong type.
                p1 as Boolean
                return Unit
            }

            17 -> {
                p1 as Int
                val style = LargeRowSingleStyleView.defaultStyle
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

            20 -> {
                val session = p1 as Session
                val qualifier: StringValue = Modules.stringValue
                session.register(
                    FactoryProvider(
                        BeanDefinition(qualifier, SberAuthMapper::class, null, DefinitionFactory(9), 2),
                        0
                    )
                )
                session.register(
                    SingletonProvider(
                        BeanDefinition(qualifier, AuthStateHolder::class, null, DefinitionFactory(10), 1),
                        0
                    )
                )
                return Unit
            }

            21 -> {
                val obj = p1 as List<*>
                // Expects a list of at least two numbers, as index then offset. For example, [3,
                // 40] gives LazyListState(3, 40). A shorter list throws IndexOutOfBoundsException.
                val firstIndex = (obj.get(0) as Number).toInt()
                val firstOffset = (obj.get(1) as Number).toInt()
                return LazyListState(firstIndex, firstOffset)
            }

            22 -> {
                p1 as PrefetchScope
                return Unit
            }

            23 -> {
                val result = p1 as HistoryResult
                val history: History? = result.history
                // A missing history gives an empty list, never null.
                return history?.messages ?: emptyList<Any?>()
            }

            24 -> {
                val error = p1 as String
                val sink: LogSink = AppLog.sink
                AppLog.log("An unsuccessful request to get history, error - $error")
                return Unit
            }

            25 -> {
                val error = p1 as String
                val sink: LogSink = AppLog.sink
                AppLog.log("An unsuccessful request to send device info, error - $error")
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
                // Always returns an empty list, whatever the context is.
                return emptyList<Any?>()
            }

            else -> {
                // Registers the five element names in this order, each with its own
                // DefaultCallback id from 16 to 20.
                val builder = p1 as ElementBuilder
                val jsonPrimitive = DefaultCallback(16)
                ElementBuilder.element(builder, "JsonPrimitive", ElementProvider(jsonPrimitive))
                val jsonNull = DefaultCallback(17)
                ElementBuilder.element(builder, "JsonNull", ElementProvider(jsonNull))
                val jsonLiteral = DefaultCallback(18)
                ElementBuilder.element(builder, "JsonLiteral", ElementProvider(jsonLiteral))
                val jsonObject = DefaultCallback(19)
                ElementBuilder.element(builder, "JsonObject", ElementProvider(jsonObject))
                val jsonArray = DefaultCallback(20)
                ElementBuilder.element(builder, "JsonArray", ElementProvider(jsonArray))
                return Unit
            }
        }
    }
}
