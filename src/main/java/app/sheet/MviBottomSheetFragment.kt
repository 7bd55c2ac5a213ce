package app.sheet

import analytics.ScreenTracking
import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.g0_2
import androidx.lifecycle.n0_2
import base.ScopeOwner
import com.google.android.material.R
import hc.t1_2
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

@Suppress("MemberVisibilityCanBePrivate", "UNCHECKED_CAST")
abstract class MviBottomSheetFragment<STATE : ViewState, EFFECT : ViewEffect, EVENT : ViewAction, VM : BaseViewModel> : BaseBottomSheetFragment() {
    abstract val viewModel: VM

    abstract fun handleState(state: STATE)
    abstract fun handleEffect(effect: EFFECT)

    /**
     * Kept apart from the parent's lazies; the casts in onViewCreated assume index 0 is
     * ScreenTracker and 1 is GalvenorTracker.
     */
    private val screenTrackerLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelDependencyLazy(this, 0))

    private val galvenorTrackerLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelDependencyLazy(this, 1))

    open val defaultTags: Set<Any> = emptySet()

    private val scopeDelegate = dd.q(this, t1_2.z(this), g0_2(this, 14))

    private val stateObserver = n0_2<STATE> { handleState(it) }
    private val effectObserver = n0_2<EFFECT> { handleEffect(it) }

    companion object {
        /**
         * The JVM signature string must match getScope's real return type, Koin's Scope, or the
         * property reference will not resolve.
         */
        @JvmField
        val SCOPE_PROPERTIES: Array<KProperty<*>> = arrayOf(
            Reflection.property1(
                PropertyReference1Impl(
                    MviBottomSheetFragment::class.java,
                    "scope",
                    "getScope()Lorg/koin/core/scope/Scope;",
                    0,
                ),
            ),
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before the activity scope is attached and before observers are
        // registered, so it cannot rely on either.
        initViews()
        (activity as? ScopeOwner)?.let { scopeOwner ->
            scopeDelegate.D(this, SCOPE_PROPERTIES[0]).c(scopeOwner.scope)
        }
        // Observers are tied to the view lifecycle, so they detach when the view is destroyed and
        // the same instances re-register for a new view.
        val model = viewModel
        model.viewStateLiveData.i(getViewLifecycleOwner(), stateObserver)
        model.effectChannel.i(getViewLifecycleOwner(), effectObserver)
        ScreenTracking.trackScreen(
            this,
            screenTrackerLazy.value as ScreenTracker,
            galvenorTrackerLazy.value as GalvenorTracker,
        )
    }

    abstract fun initViews()

    // Stretches the bottom sheet to the full height of the screen
    fun expandSheet() {
        (dialog as? m9.e_2)?.findViewById<View>(R.id.design_bottom_sheet)?.getLayoutParams()?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
