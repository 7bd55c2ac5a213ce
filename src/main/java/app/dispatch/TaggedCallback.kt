package app.dispatch

import app.dispatch.s_2
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.s1_2

import app.catalog.CatalogRefresh
import app.catalog.filter.CatalogFilterFragment
import app.catalog.filter.HandleSelect
import app.favorites.ui.AuthViewModel
import app.favorites.ui.FavoritesRefresh
import app.home.HomeRefresh
import app.injection.SubscribeParams
import app.events3.AddressChangedEvent
import ru.zenvenix.feature.favorites.ui.FavoritesFragment
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchResult
import ru.zenvenix.ui.main.catalog.catalog.CatalogFragment
import ru.zenvenix.ui.main.catalog.catalog.model.SelectParam
import ru.zenvenix.ui.main.home.HomeFragment
import ru.zenvenix.ui.main.store_selection.main.StoreSelectionFragment
import ui.binding.AddressEditBinding

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.fensanix.sdk.R
import com.fensanix.sdk.ui.chat.JivoChatFragment

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.I5
import io.appmetrica.analytics.impl.c2
import io.appmetrica.analytics.impl.u2_2

import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.TasksKt

import n.i2_2

import view.coroutine.h1_2
import view.coroutine.i1_2
import view.coroutine.j1_2
import view.coroutine.l1_2
import view.coroutine.u_2
import view.coroutine.v1_2

/**
 * Single callback type shared by many listeners; [tag] selects the behaviour bound to [target].
 */
class TaggedCallback(val target: Any?, val tag: Int) : c9.b_2<Any?>, yb.d_2<Any?>, xc.a_2<Any?>, com.google.gson.internal.n_2<Any?>, s5.b_2, OnCompleteListener<Any?>, Continuation<Any?, Any?>, x5.i_2, i2_2, ActivationBarrierCallback, FunctionWithThrowable<Any?, Any?>, s1_2, OnSuccessListener<Any?>, x5.h_2, z9.j, u_2 {
    override fun a() {
        // Holding the lock on s_2.c makes the read of s_2.h and the write of the rebuilt list one
        // step, so another change made under the same lock cannot be lost between them.
        synchronized(s_2.c) {
            // Drop this observer from the shared list
            s_2.h = rj.n_2.L0(s_2.h as Iterable<*>, target)
        }
    }

    /**
     * Tag 19 pairs target with a UsageStatsManager; every other tag treats target and obj as the
     * location u_2 and a LocationManager. A tag bound to the wrong target type fails here with a
     * ClassCastException.
     */
    override fun apply(obj: Any?): Any? = when (tag) {
        19 -> u2_2.c(target as c2, obj as UsageStatsManager)
        else -> io.appmetrica.analytics.location.impl.u_2.a(
            target as io.appmetrica.analytics.location.impl.u_2,
            obj as LocationManager
        )
    }

    /**
     * The database name is read from configuration.d and the callback from configuration.e; both
     * true flags are passed to t5.g_2 unchanged.
     */
    override fun b(configuration: nl.q): s5.c_2? {
        val context = target as Context
        val name = configuration.d as String?
        val callback = configuration.e as ke.j
        // Null and empty names both take the error path. For example, a name of "" has length 0,
        // so no t5.g_2 is built.
        if (name != null && name.length != 0) {
            return t5.g_2(
                context,
                name,
                callback,
                true,
                true
            )
        }
        // If this call returns, the method yields null rather than a helper.
        y30.o0_2.l("Must set a non-null database name to a configuration that uses the no backup directory.")
        return null
    }

    override fun c() {
        // Each branch sends a refresh action to its fragment's view model: 12 goes to the
        // favorites view model held in geoEventsFactory, 16 to the home view model, and any other
        // tag to the catalog view model.
        when (tag) {
            12 -> {
                val fragment = target as FavoritesFragment
                (fragment.geoEventsFactory.value as AuthViewModel).handleAction(FavoritesRefresh)
            }
            16 -> {
                val fragment = target as HomeFragment
                fragment.getViewModel().dispatch(HomeRefresh)
            }
            else -> {
                val fragment = target as CatalogFragment
                fragment.getViewModel().onAction(CatalogRefresh)
            }
        }
    }

    /**
     * Both branches return null, so callers get no value back from either path.
     */
    override fun d(): Any? = when (tag) {
        1 -> {
            val eventStore = (target as a9.m_2).e as b9.i_2
            eventStore.a().also { sQLiteDatabase ->
                sQLiteDatabase.beginTransaction()
                try {
                    sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped")
                        .execute()
                    sQLiteDatabase.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=${eventStore.b.f()}"
                    ).execute()
                    sQLiteDatabase.setTransactionSuccessful()
                } finally {
                    // endTransaction runs even if a statement throws; if setTransactionSuccessful
                    // was not reached, the transaction is not committed.
                    sQLiteDatabase.endTransaction()
                }
            }
            null
        }
        else -> {
            val initializer = target as dd.q
            // Each u8.i_2 returned by the query on ac.c_2(23) is passed on to a20.a_2.T with 1 and
            // false. An empty result does nothing.
            val list = (initializer.c as b9.i_2).s(ac.c_2(23)) as Iterable<u8.i_2>
            list.forEach { taskRequest -> (initializer.d as a20.a_2).T(taskRequest, 1, false) }
            null
        }
    }

    override fun e(bundle: Bundle, key: String) {
        // Only the bundle decides the outcome. If the expected parcelable is missing, neither
        // branch has any effect.
        when (tag) {
            20 -> {
                val fragment = target as StoreSelectionFragment
                // A result under "ResultModel" is forwarded as an AddressChangedEvent before the
                // child fragments are attached again, so they are attached after the view model
                // has the new address.
                bundle.getParcelable<AddressSearchResult>("ResultModel")
                    ?.let { result ->
                        fragment.getViewModel().onEvent(AddressChangedEvent(result))
                        fragment.attachChildFragments()
                    }
            }
            else -> {
                val filterFragment = target as CatalogFilterFragment
                // A value under "SelectsParam" is wrapped in HandleSelect and submitted. A missing
                // key is ignored.
                bundle.getParcelable<SelectParam>("SelectsParam")
                    ?.let { event -> filterFragment.getViewModel().submit(HandleSelect(event)) }
            }
        }
    }

    /**
     * Whatever provider.get() yields is stored in target's b reference. It must be a bc.b_2, or
     * the cast fails before anything is stored.
     */
    override fun f(provider: xc.b_2<Any?>) {
        (target as bc.b_2).b.set(provider.get() as bc.b_2)
    }

    override fun g(): Any? = when (tag) {
        // Tag 5 calls a no-argument constructor. An InstantiationException is rethrown inside a
        // RuntimeException that carries the constructor's description from od.c_2.b.
        5 -> {
            val const = target as Constructor<*>
            var result: Any? = null
            try {
                result = const.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to invoke constructor '" + od.c_2.b(const) + "' with no args", e)
            } catch (e: InvocationTargetException) {
                // For InvocationTargetException, the underlying cause is passed on, not the
                // wrapper. If bs.n_2.l returns, result stays null.
                bs.n_2.l(
                    "Failed to invoke constructor '" + od.c_2.b(const) + "' with no args", e.cause
                )
            } catch (e: IllegalAccessException) {
                bs.n_2.l(
                    "Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e
                )
            }
            result
        }
        else -> {
            val type = target as Class<*>
            var result: Any? = null
            try {
                // Every other tag creates an instance of the target class through Gson's internal
                // u_2. Any Exception is reported through bs.n_2.l with the class named in the
                // message, and null is returned if that call comes back.
                result = com.google.gson.internal.u_2.a.a(type)
            } catch (e: Exception) {
                bs.n_2.l(d5.a_2.j("Unable to create instance of ", type, ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."), e)
            }
            result
        }
    }

    /**
     * Builds the Crashlytics core from the container's dependencies, then its settings object,
     * then the crash handler. It returns null without a component in two cases: the package lookup
     * fails, or a required build id is missing. Otherwise it returns ac.d_2(core).
     */
    override fun k(container: cb.k_2): Any? {
        val registrar = target as CrashlyticsRegistrar
        System.currentTimeMillis()
        val firebaseApp = container.a(tb.g_2::class.java) as tb.g_2
        val scope = container.a(yc.d_2::class.java) as yc.d_2
        val nativeComponentProvider = container.K(bc.b_2::class.java)
        val gdprProvider = container.K(vb.a_2::class.java)
        val appHasBrandingProvider = container.K(gd.a_2::class.java)
        val backgroundExecutor = container.v(registrar.a) as ExecutorService
        val blockingExecutor = container.v(registrar.b) as ExecutorService
        val lightweightExecutor = container.v(registrar.c) as ExecutorService
        // firebaseApp.a() is called before its fields are read, here and again before googleAppId
        // is taken.
        firebaseApp.a()
        val appContext = firebaseApp.a
        val packageName = appContext.packageName
        val executors = fc.d_2(backgroundExecutor, blockingExecutor)
        val fileStore = kc.b_2(appContext)
        val arbiter = androidx.lifecycle.k1_2(firebaseApp)
        val idManager = ec.w_2(appContext, packageName, scope, arbiter)
        val nativeComponent = bc.b_2(nativeComponentProvider)
        val analyticsProxy = ac.b_2(gdprProvider)
        val sessionSubscriber = ec.j(arbiter, fileStore)
        val sessionName = id.d_2.CRASHLYTICS
        val dependency = id.c_2.a(sessionName)
        // The subscriber is registered only once; registering releases the waiting lock
        if (dependency.b != null) {
            sessionName.toString()
        } else {
            dependency.b = sessionSubscriber
            sessionName.toString()
            dependency.a.unlock()
        }
        val remoteConfigDeferred = a0.b_2(appHasBrandingProvider, 12)
        val breadcrumbSource = ac.a_2(analyticsProxy)
        val eventLogger = ac.a_2(analyticsProxy)
        val core = ec.r_2(
            firebaseApp,
            idManager,
            nativeComponent,
            arbiter,
            breadcrumbSource,
            eventLogger,
            fileStore,
            sessionSubscriber,
            remoteConfigDeferred,
            executors
        )
        val crashlyticsExecutors = core.o
        firebaseApp.a()
        val googleAppId = firebaseApp.c.b
        // The code treats a resource id of 0 as not found. The mapping_file_id string is tried
        // first and the older build_id name is the fallback; if both are 0, mappingFileId is null.
        var mappingFileIdRes = ec.g_2.d(appContext, "com.google.firebase.crashlytics.mapping_file_id", "string")
        if (mappingFileIdRes == 0) {
            mappingFileIdRes = ec.g_2.d(appContext, "com.crashlytics.android.build_id", "string")
        }
        val mappingFileId = if (mappingFileIdRes != 0) appContext.resources.getString(mappingFileIdRes) else null
        // Native build ids come as three parallel resource arrays
        val buildIds = ArrayList<ec.d_2>()
        val libsRes = ec.g_2.d(appContext, "com.google.firebase.crashlytics.build_ids_lib", "array")
        val archsRes = ec.g_2.d(appContext, "com.google.firebase.crashlytics.build_ids_arch", "array")
        val buildIdsRes = ec.g_2.d(appContext, "com.google.firebase.crashlytics.build_ids_build_id", "array")
        // The three arrays are zipped by index only when all exist and have equal length. Lengths
        // 2, 2, 2 give two ec.d_2 entries; lengths 2, 2, 3 leave buildIds empty.
        if (libsRes != 0 && archsRes != 0 && buildIdsRes != 0) {
            val libs = appContext.resources.getStringArray(libsRes)
            val archs = appContext.resources.getStringArray(archsRes)
            val ids = appContext.resources.getStringArray(buildIdsRes)
            if (libs.size == ids.size && archs.size == ids.size) {
                for (i in ids.indices) {
                    buildIds.add(ec.d_2(libs[i], archs[i], ids[i]))
                }
            } else {
                String.format("Lengths did not match: %d %d %d", libs.size, archs.size, ids.size)
            }
        } else {
            String.format("Could not find resources: %d %d %d", libsRes, archsRes, buildIdsRes)
        }
        for (buildId in buildIds) {
            buildId.a
        }
        val resourceUnpacker = com.google.crypto.tink.internal.i0_2(appContext, 16)
        val appData = try {
            ec.a_2.a(
                appContext,
                idManager,
                googleAppId,
                mappingFileId,
                buildIds,
                resourceUnpacker
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // A NameNotFoundException from building the app data ends setup with no component.
            System.currentTimeMillis()
            return null
        }
        val requestFactory = ia.f_2(11)
        val versionCode = appData.f
        val versionName = appData.g
        val installId = idManager.d()
        val clock = vt.a_2()
        val settingsJson = jl.e_2(clock, 14)
        val cachedSettingsIo = jl.e_2(fileStore)
        val locale = Locale.US
        val settingsSpiCall = androidx.emoji2.text.q(
            "https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/$googleAppId/settings",
            requestFactory
        )
        val manufacturer = Build.MANUFACTURER
        val forbiddenChars = ec.w_2.h
        // The device model is "manufacturer/model", with matches of the ec.w_2.h pattern removed
        // from each side; the OS version strings are stripped the same way.
        val deviceModel = d5.a_2.l(
            Regex(forbiddenChars).replace(manufacturer, ""),
            "/",
            Regex(forbiddenChars).replace(Build.MODEL, "")
        )
        val osBuildVersion = Regex(forbiddenChars).replace(Build.VERSION.INCREMENTAL, "")
        val osDisplayVersion = Regex(forbiddenChars).replace(Build.VERSION.RELEASE, "")
        // The same two resource names are looked up again here to get the first part of the
        // instance id.
        var mappingIdRes = ec.g_2.d(appContext, "com.google.firebase.crashlytics.mapping_file_id", "string")
        if (mappingIdRes == 0) {
            mappingIdRes = ec.g_2.d(appContext, "com.crashlytics.android.build_id", "string")
        }
        // The instance id is a hash over the normalized, sorted identifiers
        val idParts = arrayOf(
            if (mappingIdRes != 0) appContext.resources.getString(mappingIdRes) else null,
            googleAppId,
            versionName,
            versionCode
        )
        val normalized = ArrayList<String>()
        for (part in idParts) {
            if (part != null) {
                // Null parts are skipped, and the rest lose dashes and are lowercased. Sorting
                // makes the join independent of part order: "AB-12", null, "2.0", "7" become
                // "2.0", "7", "ab12", which join to "2.07ab12" before hashing. If every part is
                // null, joined is empty and instanceId is null.
                normalized.add(part.replace("-", "").lowercase(Locale.US))
            }
        }
        Collections.sort(normalized)
        val builder = StringBuilder()
        for (part in normalized) {
            builder.append(part)
        }
        val joined = builder.toString()
        val instanceId = if (joined.length > 0) ec.g_2.h(joined) else null
        // The argument is 1 when idManager.d() gave no install id, and 4 otherwise.
        val installIdSource = cloud.galvenor.mobile_sdk.inapp.domain.models.a_2.g(if (installId == null) 1 else 4)
        val settingsRequest = mc.e_2(
            googleAppId,
            deviceModel,
            osBuildVersion,
            osDisplayVersion,
            idManager,
            instanceId,
            versionName,
            versionCode,
            installIdSource
        )
        // Every field is filled before the object is first used below. Field h starts with the
        // default settings computed from the clock, and i holds the task source that later
        // settings complete.
        val crashReportFormatter = a9.m_2()
        val initialSettings = AtomicReference<Any?>()
        crashReportFormatter.h = initialSettings
        val taskSource = TaskCompletionSource<Any?>()
        crashReportFormatter.i = AtomicReference(taskSource)
        crashReportFormatter.a = appContext
        crashReportFormatter.b = settingsRequest
        crashReportFormatter.d = clock
        crashReportFormatter.c = settingsJson
        crashReportFormatter.e = cachedSettingsIo
        crashReportFormatter.f = settingsSpiCall
        crashReportFormatter.g = arbiter
        initialSettings.set(vt.a_2.i(clock))
        val taskRef = crashReportFormatter.i as AtomicReference<TaskCompletionSource<Any?>>
        val currentSettings = crashReportFormatter.h as AtomicReference<Any?>
        val storedInstanceId = (crashReportFormatter.a as Context)
            .getSharedPreferences("com.google.firebase.crashlytics", 0)
            .getString("existing_instance_identifier", "")
        // Cached settings are loaded with c(1) only when the instance id stored in shared
        // preferences equals settingsRequest.f. A missing preference reads as "", which fails the
        // comparison unless f is also "".
        val cachedSettings =
            if (storedInstanceId == (crashReportFormatter.b as mc.e_2).f) crashReportFormatter.c(1) else null
        val onSuccessTask: Task<*>
        if (cachedSettings != null) {
            // On a cache hit, the settings task completes at once and no fetch is chained; the
            // follow-up task is already finished.
            currentSettings.set(cachedSettings)
            taskRef.get().trySetResult(cachedSettings)
            onSuccessTask = Tasks.forResult<Any?>(null)
        } else {
            // On a miss, settings from c(3) are published if present. The follow-up is chained in
            // either case.
            val freshSettings = crashReportFormatter.c(3)
            if (freshSettings != null) {
                currentSettings.set(freshSettings)
                taskRef.get().trySetResult(freshSettings)
            }
            val arbiterHolder = crashReportFormatter.g as androidx.lifecycle.k1_2
            val dataCollectionTask = (arbiterHolder.f as TaskCompletionSource<*>).task
            val explicitTask = synchronized(arbiterHolder.c) {
                (arbiterHolder.d as TaskCompletionSource<*>).task
            }
            // k4.a_2(9, ...) runs on executors.a only after the task returned by fc.a_2.a for the
            // two data-collection tasks succeeds. The d task source is read while holding
            // arbiterHolder.c.
            onSuccessTask = fc.a_2.a(dataCollectionTask, explicitTask)
                .onSuccessTask(executors.a, k4.a_2(9, crashReportFormatter, executors, false))
        }
        // Failures of either branch's task go to ac.c_2(0) on the lightweight executor.
        onSuccessTask.addOnFailureListener(lightweightExecutor, ac.c_2(0))
        val unit = TimeUnit.SECONDS
        val coreFileStore = core.i
        val coreContext = core.a
        val requireBuildId: Boolean
        // A bool resource wins. Otherwise a string resource is parsed with parseBoolean, so any
        // text other than a case-insensitive "true" gives false. With no resource, no resources
        // object or no context, the build id is required.
        if (coreContext != null) {
            val resources = coreContext.resources
            if (resources != null) {
                val boolRes = ec.g_2.d(coreContext, "com.crashlytics.RequireBuildId", "bool")
                if (boolRes > 0) {
                    requireBuildId = resources.getBoolean(boolRes)
                } else {
                    val stringRes = ec.g_2.d(coreContext, "com.crashlytics.RequireBuildId", "string")
                    requireBuildId = if (stringRes <= 0) {
                        true
                    } else {
                        java.lang.Boolean.parseBoolean(coreContext.getString(stringRes))
                    }
                }
            } else {
                requireBuildId = true
            }
        } else {
            requireBuildId = true
        }
        val buildId = appData.b
        // When a build id is required and appData.b is empty, the message is logged and no
        // component is returned.
        if (requireBuildId && TextUtils.isEmpty(buildId)) {
            tn.e_2.o("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin")
            return null
        }
        val sessionIdentifier = ec.e_2().a
        var startInBackground = false
        try {
            // Both markers are created before the controller that receives core.f, and before
            // core.e is checked for a file on disk.
            core.f = de.a_2("crash_marker", coreFileStore, false)
            core.e = de.a_2("initialization_marker", coreFileStore, false)
            val logStore = kc.b_2(sessionIdentifier, coreFileStore, crashlyticsExecutors)
            val userMetadata = gc.f_2(coreFileStore)
            val trimmers = arrayOf<nc.a_2>(ia.f_2(13))
            val trimmingStrategy = k4.a_2(trimmers)
            (core.n.b as yb.o_2).a(ac.c_2(28))
            val reportingCoordinator = kc.b_2.j(
                core.a,
                core.h,
                core.i,
                appData,
                userMetadata,
                logStore,
                trimmingStrategy,
                crashReportFormatter,
                core.c,
                core.l,
                core.o
            )
            core.g = ec.m_2(
                core.a,
                core.h,
                core.b,
                core.i,
                core.f,
                appData,
                logStore,
                userMetadata,
                reportingCoordinator,
                core.m,
                core.k,
                core.l,
                core.o
            )
            val marker = core.e
            val markerStore = marker.b as kc.b_2
            val markerName = marker.a as String
            // markerExists is sampled here, before the handler is installed, and later decides
            // between a synchronous start and a background start.
            val markerExists = File(markerStore.d as File, markerName).exists()
            val crashCheck = crashlyticsExecutors.a.a.submit(ec.o_2(core, 0))
            try {
                // The crash check gets at most 3 seconds. A timeout or any other exception is
                // ignored, so setup continues.
                val didCrash = crashCheck.get(3L, unit) as Boolean?
                didCrash == true
            } catch (e: Exception) {
            }
            val controller = core.g
            // The current default handler is read before it is replaced, so sessionHolder gets the
            // previous handler, not itself.
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            controller.e.a.a(a9.d_2(13, controller, sessionIdentifier))
            val crashListener = d8.a_2(controller, 7)
            val controllerNativeComponent = controller.j
            val sessionHolder = ec.t_2(
                crashListener,
                crashReportFormatter,
                defaultHandler,
                controllerNativeComponent
            )
            controller.n = sessionHolder
            Thread.setDefaultUncaughtExceptionHandler(sessionHolder)
            // A leftover initialization marker with network at hand is handled synchronously
            if (!markerExists) {
                startInBackground = true
            } else {
                var connected = true
                // Without permission to read network state, connected stays true, so a leftover
                // marker always leads to the synchronous path.
                if (coreContext!!.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                    val activeNetworkInfo: NetworkInfo? =
                        (coreContext.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                }
                if (!connected) {
                    startInBackground = true
                } else {
                    // Synchronous initialization waits up to 3 seconds. An interrupt restores the
                    // thread's flag, and execution errors and timeouts are swallowed. This branch
                    // never sets startInBackground, even after a timeout.
                    val initialization = crashlyticsExecutors.a.a.submit(ec.n_2(core, crashReportFormatter, 1))
                    try {
                        initialization.get(3L, unit)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    } catch (e: ExecutionException) {
                    } catch (e: TimeoutException) {
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure during setup clears the controller, but startInBackground keeps whatever
            // value it had reached, so a background start may still be queued.
            core.g = null
        }
        if (startInBackground) {
            // The background start uses ec.n_2 with 0; the synchronous path uses 1.
            crashlyticsExecutors.a.a(ec.n_2(core, crashReportFormatter, 0))
        }
        System.currentTimeMillis()
        // The core is wrapped and returned even when core.g was cleared above.
        return ac.d_2(core)
    }

    override fun k0(view: View, insets: v1_2): v1_2 {
        val contentView = target as AddressEditBinding
        val secondaryControls = contentView.secondaryControls
        val primaryControls = contentView.primaryControls
        val addressPanel = contentView.addressPanel
        val impl = insets.a
        // When inset type 8 has a nonzero bottom, the panel is lifted by that value minus the gap
        // between the view and the container, plus the footer height. With 800, 2000, 1700 and a
        // footer of 100, translationY is -((800 - 300) + 100) = -600. Both control groups become
        // GONE (8); otherwise the panel is reset and they are VISIBLE (0).
        val imeBottom = impl.g(8).d
        if (imeBottom != 0) {
            addressPanel.translationY = (-((imeBottom - (view.measuredHeight - contentView.container.measuredHeight)).toFloat() - contentView.footer.height))
            primaryControls.visibility = 8
            secondaryControls.visibility = 8
        } else {
            addressPanel.translationY = 0.0f
            primaryControls.visibility = 0
            secondaryControls.visibility = 0
        }
        val contentInsets = impl.g(2)
        // Type 2 insets are passed on with their bottom set to 0, and type 8 is replaced by
        // k3.b_2.e. The builder class depends on SDK level, with thresholds at 34, 30 and 29.
        val contentInsets1 = k3.b_2.b(contentInsets.a, contentInsets.b, contentInsets.c, 0)
        val sdk = Build.VERSION.SDK_INT
        val builder: l1_2 = if (sdk >= 34) t3.k1_2(insets) else if (sdk >= 30) j1_2(insets) else if (sdk >= 29) i1_2(insets) else h1_2(insets)
        builder.c(2, contentInsets1)
        builder.c(8, k3.b_2.e)
        return builder.b()
    }

    override fun onComplete(task: Task<Any?>) {
        when (tag) {
            8 -> dd.a0_2.b(target as Intent)
            // trySetResult does nothing if the source is already complete, so repeated completions
            // are harmless.
            9 -> (target as dd.c0_2).b.trySetResult(null)
            // cancel(false) stops the scheduled future from starting but does not interrupt it if
            // it is already running.
            10 -> (target as ScheduledFuture<*>).cancel(false)
            15 -> {
                (target as SubscribeParams).also {
                    // A token is stored before it is sent, and only when the task succeeded with a
                    // non-null string. Failed tasks and null results are ignored.
                    if (task.isSuccessful) (task.result as String?)?.let { id ->
                        it.tokenStorage.putToken(id)
                        it.sendToken(id)
                    }
                }
            }
            else -> TasksKt.b(target as CompletableDeferred<Any?>, task)
        }
    }

    override fun onMenuItemClick(item: MenuItem) {
        val fragment = target as JivoChatFragment
        val id = item.itemId
        if (id == R.id.action_photo) {
            // A permission result of 0 (granted) opens the camera flow at once. When no rationale
            // is needed, the request goes through fragment.f. When a rationale is needed, a dialog
            // is shown whose buttons call ih.g_2 with 0 for settings and 1 for cancel.
            if (i3.a_2.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == 0) {
                fragment.t()
            } else if (!fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                fragment.f.b("android.permission.CAMERA")
            } else {
                t9.b_2(fragment.requireContext(), R.style.AlertDialogTheme).also { btnView ->
                    btnView.C(R.string.Camera_Access_Description)
                    btnView.E(
                        R.string.Common_Settings,
                        ih.g_2(fragment, 0)
                    )
                    btnView.D(
                        R.string.common_cancel,
                        ih.g_2(fragment, 1)
                    )
                }.z()
            }
        } else if (id == R.id.action_file) {
            fragment.g.b("*/*")
        } else if (id == R.id.action_send_logs) {
            fragment.v()
        }
    }

    override fun onSuccess(obj: Any?) {
        (target as (Any?) -> Any?).invoke(obj)
    }

    override fun onWaitFinished() {
        I5.a(target as I5)
    }

    /**
     * None of the branches looks at the incoming task, so its outcome does not change what
     * happens. Tag 11 releases one count of the latch, tag 13 returns the task from ec.k_2.call(),
     * and any other tag runs the Runnable and returns an already completed task holding null.
     */
    override fun then(task: Task<Any?>): Any? = when (tag) {
        11 -> {
            (target as CountDownLatch).countDown()
            null
        }
        13 -> {
            (target as ec.k_2).call() as Task<*>
        }
        else -> {
            (target as Runnable).run()
            Tasks.forResult<Any?>(null)
        }
    }
}
