// kept out: the rest of SwitchingThunk (app/callbacks2/SwitchingThunk.kt), the branches whose classes are out of the build
package app.callbacks2

import android.database.sqlite.SQLiteOpenHelper
import android.location.LocationManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import java.io.IOException
import java.util.Objects
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import ru.zenvenix.R
import ru.zenvenix.feature.promotions.presentation.list.PromotionsFragment
import ru.zenvenix.ui.auth.AuthActivity
import ru.zenvenix.ui.main.articles.ArticlesFragment
import ru.zenvenix.ui.splash.StartActivity
import ru.zenvenix.ui.utils.design_components.bonus.BonusCardView
import ru.zenvenix.ui.utils.design_components.button.CounterButtonView
import ru.zenvenix.ui.utils.design_components.button.SelectableButtonView

/**
 * One thunk dispatches on method. Each branch casts primary to its own type, and a mismatch throws
 * ClassCastException.
 */
class SwitchingThunk(
    @JvmField val primary: Any?,
    @JvmField val method: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (method) {
            0 -> {
                val recomposer = primary as d2_2
                // The awaiter is taken under the recomposer's lock, but it is resumed outside the
                // lock.
                val continuation = synchronized(recomposer.b) {
                    val awaiter = recomposer.w()
                    // If the state is at or before ShuttingDown, the awaiter is never resumed.
                    // CancellationException is thrown with recomposer.d as its cause.
                    if ((recomposer.t_3.value as z1_2).compareTo(z1_2.ShuttingDown) <= 0) {
                        throw CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            recomposer.d
                        )
                    }
                    awaiter
                }
                // A null awaiter means nothing is waiting, so nothing is resumed.
                continuation?.resume(Unit)
                Unit
            }
            1 -> {
                val connection = primary as qn.o_2
                try {
                    // Only IOException is reported, as PROTOCOL_ERROR for both codes. Any other
                    // exception propagates.
                    connection.w.E(2, false, 0)
                } catch (exception: IOException) {
                    val protocolError = qn.b_2.PROTOCOL_ERROR
                    connection.a(protocolError, protocolError, exception)
                }
                Unit
            }
            // May return null when the location service is unavailable.
            2 -> ContextCompat.getSystemService((primary as r30.c_2).a, LocationManager::class.java)
            5 -> {
                ((primary as ra.c_2).b as fz.c_2?)?.invoke()
                Unit
            }
            6 -> {
                (primary as rw.e_2).b?.invoke(nw.a_2.COMPLETE)
                Unit
            }
            7 -> {
                (primary as s10.m0_2).h(s10.g_2.a)
                Unit
            }
            8 -> {
                (primary as BonusCardView).onClick.invoke()
                Unit
            }
            9 -> {
                val holder = primary as hc.t1_2
                (holder as s20.d_2).a.invoke()
                Unit
            }
            10 -> {
                val node = primary as t2.b_2
                val position = node.c
                // A position equal to this sentinel, or one that i1.e_2.e flags, gives null
                // instead of a z result.
                if ((position.value as i1.e_2).a == 9205357640488583168L ||
                    i1.e_2.e((position.value as i1.e_2).a)
                ) {
                    null
                } else {
                    node.a.z((position.value as i1.e_2).a)
                }
            }
            13 -> {
                val factory = primary as t5.g_2
                val name = factory.b
                val helper: SQLiteOpenHelper
                // The database path goes under noBackupFilesDir only when a name exists and
                // factory.d is set. Otherwise the name is passed through unchanged, even if it is
                // null.
                if (name != null && factory.d) {
                    val context = factory.a
                    val file = File(Objects.requireNonNull(context.noBackupFilesDir), name)
                    helper = t5.f_2(factory.a, file.absolutePath, p1.b0_2(14), factory.c, factory.e)
                } else {
                    helper = t5.f_2(factory.a, factory.b, p1.b0_2(14), factory.c, factory.e)
                }
                // Write-ahead logging is configured on the helper before it is handed out.
                helper.setWriteAheadLoggingEnabled(factory.g)
                helper
            }
            14 -> (primary as vt.i_2).a()
            15 -> w.r0_2.f((primary as CoroutineScope).coroutineContext)
            16 -> {
                val owner = primary as w10.o_2
                val interceptor = owner.e
                val handler = owner.h
                val first = a1.c0_2(owner, 1)
                val second = w10.l_2(owner, 0)
                val third = w10.m_2(owner, 0)
                val fourth = w10.m_2(owner, 1)
                cv.c_2(interceptor, handler, first, second, third, fourth)
            }
            17 -> {
                val entryState = (primary as w4.l_2).h
                // The SavedStateHandle is reachable only once the entry has been added and before
                // it is destroyed. Each violation is reported separately.
                if (entryState.b) {
                    if ((entryState.k as androidx.lifecycle.c0_2).d != androidx.lifecycle.t_2.DESTROYED) {
                        val provider = vt.c_2.m(
                            entryState.c as w4.l_2,
                            (entryState.m as Lazy<*>).value as androidx.lifecycle.m1_2
                        )
                        val kClass = y4.b_2::class
                        val viewModelProvider = provider.a as nc.b_2
                        // qualifiedName is null for local and anonymous classes, which therefore
                        // cannot serve as a key.
                        val name = kClass.qualifiedName
                        if (name != null) {
                            // A key of the form DefaultKey plus the class name makes every lookup
                            // in one store return the same instance.
                            return (viewModelProvider.D(
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name,
                                kClass
                            ) as y4.b_2).a
                        }
                        y30.o0_2.l("Local and anonymous classes can not be ViewModels")
                    } else {
                        tn.e_2.o("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                    }
                } else {
                    tn.e_2.o("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                // Reached only after one of the error calls returns.
                null
            }
            18 -> w4.a_2.j(primary as StartActivity, R.id.nav_host_fragment_activity_start)
            20 -> {
                val fragment = primary as ArticlesFragment
                (fragment.viewModelLazy.value as wy.s_2).g(wy.q.a)
                Unit
            }
            21 -> (primary as wy.s_2).d
            22 -> {
                val fragment = primary as NavHostFragment
                // Without an attached context no controller can be built, so null is returned.
                val context = fragment.context
                if (context == null) {
                    tn.e_2.o("NavController cannot be created before the fragment is attached")
                    return null
                }
                val navController = w4.c0_2(context)
                val inflaterLazy = navController.h
                val controllerImpl = navController.b
                val lifecycleObserver = controllerImpl.s
                val navigatorProvider = controllerImpl.t_3
                // The lifecycle observer moves only when the owner changes. This keeps it from
                // being registered twice.
                if (fragment != controllerImpl.o) {
                    val previousOwner = controllerImpl.o
                    if (previousOwner != null) {
                        previousOwner.lifecycle?.c(lifecycleObserver)
                    }
                    controllerImpl.o = fragment
                    fragment.lifecycle.a(lifecycleObserver)
                }
                val viewModelStore = fragment.viewModelStore
                val currentViewModel = controllerImpl.p
                val factory = w4.r_2.a
                val extras = r4.a_2.b
                val viewModelProvider = nc.b_2(viewModelStore, factory, extras)
                val kClass = w4.q::class
                val name = kClass.qualifiedName
                if (name == null) {
                    y30.o0_2.l("Local and anonymous classes can not be ViewModels")
                    return null
                }
                // The store's view model is replaced only if it differs from the current one.
                if (currentViewModel != viewModelProvider.D(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name,
                        kClass
                    ) as w4.q?
                ) {
                    // The store cannot change once the back stack in f has entries.
                    if (!controllerImpl.f.isEmpty()) {
                        tn.e_2.o("ViewModelStore should be set before setGraph call")
                        return null
                    }
                    val storeProvider = nc.b_2(viewModelStore, factory, extras)
                    val storeClass = w4.q::class
                    val storeName = storeClass.qualifiedName
                    if (storeName == null) {
                        y30.o0_2.l("Local and anonymous classes can not be ViewModels")
                        return null
                    }
                    controllerImpl.p = storeProvider.D(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:" + storeName,
                        storeClass
                    ) as w4.q?
                }
                val dialogContext = fragment.requireContext()
                val dialogFragmentManager = fragment.childFragmentManager
                navigatorProvider.a(x4.d_2(dialogContext, dialogFragmentManager))
                val fragmentContext = fragment.requireContext()
                val fragmentManager = fragment.childFragmentManager
                val fragmentId = fragment.id
                // A host without its own id falls back to the default container id.
                val containerId = if (fragmentId == 0 || fragmentId == -1) {
                    androidx.navigation.fragment.R.id.nav_host_fragment_container
                } else {
                    fragmentId
                }
                navigatorProvider.a(x4.f_2(fragmentContext, fragmentManager, containerId))
                // Saved controller state from a previous instance is restored before any graph is
                // set.
                val state = fragment.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
                if (state != null) {
                    // The app's class loader is set so that parcelled entries in the bundle can be
                    // unmarshalled.
                    state.classLoader = context.classLoader
                    val backStackStates = controllerImpl.n
                    val navigatorState: Bundle?
                    if (state.containsKey("android-support-nav:controller:navigatorState")) {
                        navigatorState = state.getBundle("android-support-nav:controller:navigatorState")
                        if (navigatorState == null) {
                            bj.a_2.O("android-support-nav:controller:navigatorState")
                            throw NullPointerException()
                        }
                    } else {
                        navigatorState = null
                    }
                    controllerImpl.d = navigatorState
                    controllerImpl.e = if (state.containsKey("android-support-nav:controller:backStack")) {
                        (com.bumptech.glide.c_2.z(state, "android-support-nav:controller:backStack") as List<Bundle>)
                            .toTypedArray()
                    } else {
                        null
                    }
                    // Old back stack states are cleared so that only the restored ones remain.
                    backStackStates.clear()
                    if (state.containsKey("android-support-nav:controller:backStackDestIds") &&
                        state.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val destinationIds = state.getIntArray("android-support-nav:controller:backStackDestIds")
                        if (destinationIds == null) {
                            bj.a_2.O("android-support-nav:controller:backStackDestIds")
                            throw NullPointerException()
                        }
                        val stackIds = state.getStringArrayList("android-support-nav:controller:backStackIds")
                        if (stackIds == null) {
                            bj.a_2.O("android-support-nav:controller:backStackIds")
                            throw NullPointerException()
                        }
                        var position = 0
                        // destIds and stackIds are read as parallel lists. An empty id becomes
                        // null, and a stackIds list shorter than destIds throws
                        // IndexOutOfBoundsException.
                        for (destinationId in destinationIds) {
                            val next = position + 1
                            controllerImpl.m.put(
                                destinationId,
                                if (stackIds[position] != "") stackIds[position] else null
                            )
                            position = next
                        }
                    }
                    if (state.containsKey("android-support-nav:controller:backStackStates")) {
                        val stateIds = state.getStringArrayList("android-support-nav:controller:backStackStates")
                        if (stateIds == null) {
                            bj.a_2.O("android-support-nav:controller:backStackStates")
                            throw NullPointerException()
                        }
                        for (stateId in stateIds) {
                            if (state.containsKey("android-support-nav:controller:backStackStates:" + stateId)) {
                                val entries = com.bumptech.glide.c_2.z(
                                    state,
                                    "android-support-nav:controller:backStackStates:" + stateId
                                ) as List<Bundle>
                                val deque = ArrayDeque<w4.m_2>(entries.size)
                                for (entry in entries) {
                                    deque.addLast(w4.m_2(entry))
                                }
                                backStackStates.put(stateId, deque)
                            }
                        }
                    }
                    val deepLinkHandled = state.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // Both defaults disagree only when the key is absent, which counts as unknown.
                    val handled: Boolean? =
                        if (!deepLinkHandled && state.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                            null
                        } else {
                            deepLinkHandled
                        }
                    // An unknown deep-link flag counts as not handled.
                    navController.e = handled ?: false
                }
                // The provider is registered after the restore, so the next save writes the
                // current controller state.
                fragment.savedStateRegistry.c(
                    "android-support-nav:fragment:navControllerState",
                    androidx.activity.f_2(navController, 2)
                )
                val graphState = fragment.savedStateRegistry.a("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    // A graph id restored from saved state takes precedence over the one in the
                    // arguments.
                    fragment.c = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.c(
                    "android-support-nav:fragment:graphId",
                    androidx.activity.f_2(fragment, 3)
                )
                val graphId = fragment.c
                // 0 means no graph. A restored graph gets no start arguments, while an argument
                // graph gets startDestinationArgs.
                if (graphId != 0) {
                    controllerImpl.p((inflaterLazy.value as w4.d0_2).b(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    val argumentGraphId = if (arguments != null) {
                        arguments.getInt("android-support-nav:fragment:graphId")
                    } else {
                        0
                    }
                    val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentGraphId != 0) {
                        controllerImpl.p((inflaterLazy.value as w4.d0_2).b(argumentGraphId), startDestinationArgs)
                    }
                }
                navController
            }
            24 -> {
                val fragment: Fragment = primary as xv.b_2
                val activity = fragment.requireActivity()
                // The lookup is scoped to the host activity. requireActivity throws when the
                // fragment is not attached.
                ek.b_2.z(activity).a(null, my.f_2::class, null) as my.f_2?
            }
            25 -> {
                (primary as oy.d_2).invoke(xv.h_2.a)
                Unit
            }
            26 -> {
                val fragment = primary as PromotionsFragment
                (((fragment.viewModelLazy as qj.i_2).value as tx.a_2) as nx.b_2).b()
                Unit
            }
            27 -> {
                val sheetState = (primary as k30.f_2).a as bz.a_2
                (sheetState.c[sheetState.e] as zy.b_2).d.invoke()
                Unit
            }
            28 -> {
                (primary as y.f_2).t_3.invoke()
                // This branch returns true rather than Unit.
                true
            }
            else -> {
                val node = primary as y.z0_2
                // The configuration is stored even when it is null. A null configuration also
                // clears the effect in B.
                val configuration = b2.l_2.h(node, y.u0_2.a) as y.i_2?
                node.A = configuration
                var effect: y.h_2? = null
                if (configuration != null) {
                    val context = configuration.a
                    val density = configuration.b
                    val glowColor = configuration.c
                    val padding = configuration.d
                    effect = y.h_2(context, density, glowColor, padding)
                }
                node.B = effect
                Unit
            }
        }
    }
}
