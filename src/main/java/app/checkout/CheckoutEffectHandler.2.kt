package app.checkout

// The rest of CheckoutEffectHandler (this file is on out-of-build.txt): renderState's lines for the other
// CheckoutViewState version (visible, success, items), the host's progress view (BaseFragment.progressView), the
// toolbar's navigation button (ToolbarButton, actions.ToolbarAction exist nowhere) and the action button
// (CheckoutFragmentAction 1 = CheckoutFragmentLambda, whose router/tabs exist nowhere); the effects whose classes
// are out: the in-app review request (checkoutui.ErrorEvent over Play Core's review internals ua/ra/va/wa, shortened
// library names). OrderNumberCopied's notification and OpenChat stand in CheckoutEffectHandler.kt.

import actions.ToolbarAction
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import app.dialog.EffectEvent
import app.dialog.StateChange
import app.logging.Logger
import app.screen.ScreenContainer
import app.sheet.BaseFragment
import app.state4.ResourceText
import app.state4.UiUtils
import app.ui.toolbar.ToolbarButton
import app.ui.toolbar.ToolbarModel
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import listeners.CompleteListener
import payment.ui.PaymentWebViewFragmentArgs
import ru.zenvenix.R
import ru.zenvenix.ui.main.checkout.CheckoutFragment
import java.util.Locale

// Отрисовывает состояние экрана: прогресс, тулбар, кнопку и список
internal fun CheckoutFragment.renderState(stateChange: StateChange<CheckoutViewState>) {
    val state = stateChange.state
    // Throws if the host activity is not a BaseFragment; a null progress view is skipped.
    val progressView = (requireActivity() as BaseFragment).progressView()
    if (progressView != null) {
        progressView.visibility = if (state.visible) View.VISIBLE else View.GONE
    }
    // A successful checkout shows a title only; otherwise the toolbar has just a navigation
    // button.
    val toolbarModel = if (state.success) {
        ToolbarModel(ResourceText(R.string.checkout_succeed))
    } else {
        val navigationButton = ToolbarButton()
        navigationButton.onClick = ToolbarAction(5)
        ToolbarModel(navigationButton = navigationButton)
    }
    binding.toolbar.setup(toolbarModel)
    // The visible flag swaps views: while it is set, the toolbar and action button are hidden.
    binding.toolbar.visibility = if (!state.visible) View.VISIBLE else View.GONE
    binding.actionButton.visibility = if (state.visible) View.GONE else View.VISIBLE
    // The listener is set again on every render; the 300 ms throttle drops repeated taps.
    UiUtils.setThrottledClickListener(binding.actionButton, 300L, CheckoutFragmentAction(this, 1))
    adapter.setItems(state.items)
}

// Обрабатывает эффекты (однократные события: переходы, уведомления, запрос отзыва)
internal fun CheckoutFragment.handleEffect(effectEvent: EffectEvent<CheckoutEffect>) {
    when (val effect = effectEvent.effect) {
        is ErrorEvent -> {
            val context: Context = requireActivity()
            val applicationContext = context.applicationContext
            // The application context is preferred, with the activity context as a fallback.
            val reviewContext = applicationContext ?: context
            val service = ua.g_2(reviewContext)
            val manager = ra.c_2(service)
            val reviewService = manager.b as ua.g_2
            val logger = ua.g_2.c
            logger.c("requestInAppReview (%s)", reviewService.b)
            val connection = reviewService.a
            val task: Task<Any>
            // With no connection, the task fails at once with a Status of code -1. It is never
            // sent as a request.
            if (connection == null) {
                // Level 6 is Log.ERROR, so this logs only when that level is enabled for the
                // "PlayCore" tag.
                if (Log.isLoggable("PlayCore", 6)) {
                    androidx.emoji2.text.q.f(
                        logger.b,
                        "Play Store app is either not installed or not the official version"
                    )
                }
                val errorMessages = wa.a_2.a
                // The detail is empty when there is no message for code -1.
                val detail = if (!errorMessages.containsKey(-1)) {
                    ""
                } else {
                    "${errorMessages[-1] as String?} (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#${wa.a_2.b[-1] as String?})"
                }
                val message = String.format(Locale.getDefault(), "Review Error(%d): %s", -1, detail)
                val status = Status(-1, message)
                task = Tasks.forException(ua.a_2(status))
            } else {
                val source = TaskCompletionSource<Any>()
                val request = ua.e_2(reviewService, source, source)
                // The request is posted to the connection, and its result arrives through the
                // source task.
                connection.a().post(va.h_2(connection, source, source, request))
                task = source.task
            }
            // Both paths end in the same completion listener.
            task.addOnCompleteListener(CompleteListener(2, manager, this))
        }
        else -> Logger.unexpected()
    }
}
