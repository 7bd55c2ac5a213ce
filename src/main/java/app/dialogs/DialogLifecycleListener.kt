package app.dialogs

import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.sheet.BaseViewModel
import app.sheet.ViewAction
import app.sheet.ViewEffect
import app.sheet.ViewState

/**
 * A plain fragment driven by an app.sheet.BaseViewModel: state and effects are observed for the
 * view's lifetime, and a bound view's taps send an action. The implementer must be a Fragment.
 * Its callers name it under several packages (contract, dialog, screenlifecycle, …); this one
 * stands for them all.
 */
@Suppress("UNCHECKED_CAST")
interface DialogLifecycleListener {
    val viewModel: BaseViewModel<*, *, *>

    fun <S : ViewState> observeState(render: (S) -> Unit) {
        viewModel.viewStateLiveData.observe((this as Fragment).viewLifecycleOwner) { render(it as S) }
    }

    fun <E : ViewEffect> observeEvents(handle: (E) -> Unit) {
        viewModel.effectChannel.observe((this as Fragment).viewLifecycleOwner) { handle(it as E) }
    }

    fun bindAction(view: View, action: () -> ViewAction) {
        view.setOnClickListener { (viewModel as BaseViewModel<ViewState, ViewAction, ViewEffect>).onAction(action()) }
    }

    /** The view model under the name the sheets give it (CatalogFilterFragment overrides it with its own type). */
    fun provideViewModel(): BaseViewModel<*, *, *> = viewModel

    /** A bound view's taps send the same [action] each time. */
    fun bindClick(view: View, action: ViewAction) {
        bindAction(view) { action }
    }

    /** A text field's edits send the action made of its text ([emitInitial]: the current text is sent at once too). */
    fun bindTextChanges(view: TextView, emitInitial: Boolean, action: (String) -> ViewAction) {
        val send = { text: String -> (viewModel as BaseViewModel<ViewState, ViewAction, ViewEffect>).onAction(action(text)) }
        if (emitInitial) send(view.text.toString())
        view.doAfterTextChanged { send(it?.toString().orEmpty()) }
    }

    /** A bound view's taps send the action the factory makes each time. */
    fun bindClicks(view: View, action: () -> ViewAction) = bindAction(view, action)
}
