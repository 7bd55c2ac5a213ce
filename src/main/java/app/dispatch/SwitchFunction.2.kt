package app.dispatch

import app.callbacks.UploadFilesState
import app.callbacks.UploadFilesViewModel
import app.domain.checkout.AddProductToCart
import app.favorites.ui.AuthViewModel
import app.lazylayout.LazyListOwner
import app.lazylayout.LazyListState
import app.login.sber.AuthStateHolder
import app.login.sber.SberAuthMapper
import app.paging.DefaultCallback
import app.prefs.migration.FilePath
import app.sheet.BaseFragment
import app.socket.DefinitionFactory
import app.store2.StateStore
import app.value.StringValue
import definitions.BeanDefinition
import deferred.ElementProvider
import descriptors.ElementBuilder
import logging.AppLog
import logsinks.LogSink
import prefetch.PrefetchScope
import qualifiers.Modules
import remote.fetch.PageRepository
import ru.zenvenix.ui.utils.design_components.rows.LargeRowSingleStyleView
import storage.FileStorage
import store.list.StoreListViewModel
import java.io.File
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/*
 * The rest of SwitchFunction (this file is on out-of-build.txt): its two secondary constructors and the
 * branches of [SwitchFunction.invoke] whose bodies need classes that are still out of the build. Each goes
 * back into SwitchFunction when its classes come in.
 */

/**
 * Both arguments are ignored, so this always builds the id 22 branch.
 */
fun SwitchFunction(index: Int, owner: LazyListOwner): SwitchFunction = SwitchFunction(22)

/**
 * The fragment is ignored, so this always builds the id 16 branch.
 */
fun SwitchFunction(fragment: BaseFragment): SwitchFunction = SwitchFunction(16)

internal fun SwitchFunction.invokeRest(p1: Any?): Any? {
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
                val session = p1 as Module
                val qualifier: StringValue = Modules.stringValue
                // definition kind: 1 = single, 2 = factory
                session.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(qualifier, PageRepository::class, null, DefinitionFactory(1), 1)
                    )
                )
                session.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(qualifier, StoreListViewModel::class, null, DefinitionFactory(2), 1)
                    )
                )
                session.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(qualifier, AuthViewModel::class, null, DefinitionFactory(3), 2)
                    )
                )
                return Unit
            }

            9 -> {
                return FileStorage.fromFlag(p1 as Boolean)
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

            17 -> {
                p1 as Int
                val style = LargeRowSingleStyleView.defaultStyle
                return Unit
            }

            20 -> {
                val session = p1 as Module
                val qualifier: StringValue = Modules.stringValue
                session.indexPrimaryType(
                    FactoryInstanceFactory(
                        BeanDefinition(qualifier, SberAuthMapper::class, null, DefinitionFactory(9), 2)
                    )
                )
                session.indexPrimaryType(
                    SingleInstanceFactory(
                        BeanDefinition(qualifier, AuthStateHolder::class, null, DefinitionFactory(10), 1)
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
