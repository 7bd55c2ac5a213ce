/*
 * Adds MVI wiring and a Koin fragment scope to the base bottom sheet. onViewCreated binds views,
 * links the sheet's scope to the activity scope, observes the view model's state and effect
 * streams for the view's lifetime, and reports the screen with its own pair of lazily resolved
 * trackers. Subclasses supply the view model, bindViews and the two handlers.
 */
package app.sheet

import analytics.ScreenTracking
import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

@Suppress("MemberVisibilityCanBePrivate", "UNCHECKED_CAST")
abstract class MviBottomSheetFragment<STATE : ViewState, EFFECT : ViewEffect, EVENT : ViewAction, VM : BaseViewModel<STATE, EVENT, EFFECT>> : BaseBottomSheetFragment(), AndroidScopeComponent {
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

    /**
     * Kept as a field so onViewCreated can reach the Lazy's value directly; scope reads through
     * the same delegate, so both see one scope instance.
     */
    private val scopeDelegate = fragmentScope()

    override val scope: Scope by scopeDelegate

    /**
     * The unchecked casts are not checked at compile time; a mismatch only fails when LiveData
     * delivers a value.
     */
    private val stateObserver = FragmentObserver(this, 0) as Observer<STATE>
    private val effectObserver = FragmentObserver(this, 1) as Observer<Any?>

    companion object {
        // Property reference to scope, built from its JVM getter signature; the name and signature
        // strings must be updated if scope is renamed or its type changes.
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
        // bindViews runs before the activity scope is attached and before observers are
        // registered, so it cannot rely on either.
        bindViews()
        (activity as? AndroidScopeComponent)?.let { scopeOwner ->
            scopeDelegate.value.linkTo(scopeOwner.scope)
        }
        val model = viewModel
        // Registered against the view lifecycle owner, so both observers are removed when the view
        // is destroyed.
        model.viewStateLiveData.observe(getViewLifecycleOwner(), stateObserver)
        model.effectChannel.observe(getViewLifecycleOwner(), effectObserver)
        ScreenTracking.trackScreen(
            this,
            screenTrackerLazy.value as ScreenTracker,
            galvenorTrackerLazy.value as GalvenorTracker,
        )
    }

    abstract fun bindViews()

    // Stretches the bottom sheet to the full height of the screen
    fun expandSheet() {
        (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)?.getLayoutParams()?.height = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
