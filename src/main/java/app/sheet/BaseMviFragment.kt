/*
 * Base for MVI screens in a Koin-scoped fragment. onViewCreated links the fragment scope to the
 * activity scope, lets the subclass build its views, subscribes to the view model's state and
 * effect streams for the view's lifetime, then records the screen with two lazily resolved
 * trackers. An overlay controller taken from the main activity's scope is held only while the view
 * exists and is stopped in onDestroyView.
 */
package app.sheet

import analytics.ScreenTracking
import analytics.ecommerce.ScreenTracker
import analytics.galvenor.GalvenorTracker
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.net.ConfigSource
import kotlin.jvm.internal.Reflection
import logging.Logger
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.ScopeFragment
import overlay.OverlayController
import ru.zenvenix.ui.main.MainActivity

@Suppress("UNCHECKED_CAST", "MemberVisibilityCanBePrivate")
abstract class BaseMviFragment<STATE : ViewState, EFFECT : ViewEffect, EVENT : ViewAction, VM : BaseViewModel<STATE, EVENT, EFFECT>>(
    layoutId: Int = DEFAULT_STYLE,
) : ScopeFragment(layoutId), ConfigSource {

    private var overlayController: OverlayController? = null

    private val stateLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ActivityDependencyLazy(this, 0))

    private val effectLazy: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ActivityDependencyLazy(this, 1))

    abstract val viewModel: VM

    abstract fun handleEffect(effect: EFFECT)
    abstract fun handleState(state: STATE)

    open val defaultTags: Set<Any> = emptySet()

    private val stateObserver = FragmentStateObserver(this, 0) as Observer<STATE>
    private val effectObserver = FragmentStateObserver(this, 1) as Observer<Any?>

    companion object {
        const val DEFAULT_STYLE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AndroidScopeComponent)?.let { scopeOwner -> scope.linkTo(scopeOwner.scope) }
        initViews()
        val model = viewModel
        // With the view lifecycle owner, both observers are removed when the view is destroyed, so
        // a re-created view does not stack duplicate observers.
        model.viewStateLiveData.observe(getViewLifecycleOwner(), stateObserver)
        model.effectChannel.observe(getViewLifecycleOwner(), effectObserver)
        injectDependencies()

        overlayController = (activity as? MainActivity)
            ?.scope
            ?.get<OverlayController>()
    }

    /**
     * Open so subclasses can change tracking; an override that skips super resolves neither
     * tracker.
     */
    open fun injectDependencies() {
        ScreenTracking.trackScreen(
            this,
            stateLazy.value as ScreenTracker,
            effectLazy.value as GalvenorTracker,
        )
    }

    abstract fun initViews()

    /**
     * The controller is stopped before super so it still runs while the view exists; it stays null
     * when the host is not MainActivity.
     */
    override fun onDestroyView() {
        overlayController?.let {
            Logger.log("overlay stop")
            it.stop()
        }
        super.onDestroyView()
    }
}
