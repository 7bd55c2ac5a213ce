/*
 * Handles one UI event for an ELK element by branching on the event's type inside a suspend
 * function. A click is routed by a fixed priority: action URL, then SSO payload, then deeplink,
 * then browser URL, then callback, then a fallback name. Most click paths end the same way: they
 * post the widget name to the repository and report the click through ElkEventDispatcher. A reload
 * tracks analytics for roots, then either loads data or resyncs the root screen. First-show and
 * adaptive events are guarded by flags on the view model, and a hide event debounces offer hiding
 * through a shared job holder.
 */
package org.koin.generated.DefaultKy

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.webkit.URLUtil

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import sid.sdk.auth.utils.events.AuthEvents
import sid.sdk.elk.utils.events.ELKEvents
import sid.sdk.global.models.LinkInformation

/**
 * Pairs a single event with the view model so it can run as a suspend lambda; because of the
 * `with(viewModel)` below, names such as navigationHandler, requestState, loadStarted and
 * hideOffer resolve on the view model.
 */
class ElkEventHandler(
    @JvmField val event: ElkUiEvent,
    @JvmField val viewModel: DataSourceHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            when (event) {
                is AnyClick -> {
                    val elkData = event.elkData
                    val activity = event.activity
                    val data = event.click

                    val handler = navigationHandler
                    val deps = viewModel.dependencies

                    // A medium offer starts ReturnLoaderCoroutine in the feature flags' outer
                    // scope before any routing, whichever destination the click ends up using.
                    if (elkData is ELKOfferMedium) {
                        handler.featureFlags.scopeProvider.getOuterScope().launch {
                            org.koin.generated.DefaultKy.ReturnLoaderCoroutine(elkData)
                        }
                    }
                    // This falls back to the element type when the widget name is null. It is the
                    // message posted to the repository on every routed path below.
                    val resolvedWidgetName = elkData.getWidgetName() ?: elkData.getType()

                    // The takeIf turns a blank string into null, so a value of " " counts as
                    // absent here and in the three lookups that follow.
                    val actionValue = data?.getActionUrl()?.takeIf { it.isNotBlank() }
                    val sdkPayload = data?.getSso()
                    // This check runs before the action URL is considered. A payload whose web
                    // link is "" therefore ends the click here even when an action URL is also
                    // set.
                    if (sdkPayload != null) {
                        val webLinkValue = sdkPayload.getWebLink()

                        // A blank web link is reported with the default destination and opens nothing
                        if (webLinkValue != null && webLinkValue.isBlank()) {
                            deps.repository.postMessage(resolvedWidgetName)
                            ElkEventDispatcher.dispatchClick(
                                sink = deps.config,
                                element = elkData,
                                destination = WidgetUtils.resolveWidgetName(data),
                                clickTerms = null
                            )
                            return
                        }
                    }
                    val deeplinkValue = data?.getDeeplinkUrl()?.takeIf { it.isNotBlank() }
                    val browserValue = data?.getBrowserUrl()?.takeIf { it.isNotBlank() }
                    val callbackValue = data?.getCallback()?.takeIf { it.isNotBlank() }

                    // An action URL outranks every other destination, including an SSO payload
                    // with a usable web link.
                    if (actionValue != null) {
                        val termsAccepted = data?.getIsAdaptive()
                        ActionUrlHandler.handle(activity, elkData, actionValue)
                        deps.repository.postMessage(resolvedWidgetName)
                        ElkEventDispatcher.dispatchClick(
                            sink = deps.config,
                            element = elkData,
                            destination = actionValue,
                            clickTerms = termsAccepted
                        )
                        return
                    }

                    if (sdkPayload != null) {
                        val termsAccepted = data?.getIsAdaptive()
                        // The `return` inside the builder is non-local and exits invoke itself. A
                        // null web link therefore ends the click with nothing posted or
                        // dispatched. Any exception while building also yields null and returns. A
                        // color that fails to parse only leaves the color null.
                        val linkMeta = runCatching {
                            LinkInformation(
                                link = sdkPayload.getWebLink() ?: return,
                                clientId = sdkPayload.getClientId(),
                                color = runCatching {
                                    sdkPayload.getPartnerColor()?.let { hex -> Color.parseColor(hex) }
                                }.getOrNull(),
                                openIn = sdkPayload.getOpenIn()
                            )
                        }.getOrNull() ?: return

                        // A lite element whose payload asks to open in "webview" emits a login
                        // intent asynchronously and tracks ReLoginIsLite. Any other element opens
                        // the link directly with the DEFAULT outcome.
                        if (elkData.isLiteELK() && sdkPayload.getOpenIn() == "webview") {
                            deps.linkNavigation.scopeProvider.getOuterScope().launch {
                                deps.linkNavigation.emitLoginIntent(linkMeta)
                            }
                            deps.tracker.postEvent(AuthEvents.ReLoginIsLite)
                        } else {
                            LinkNavigator.openLink(activity, linkMeta, LoginOutcome.DEFAULT)
                        }

                        deps.repository.postMessage(resolvedWidgetName)

                        // The web link is read again here; it cannot be null at this point,
                        // because a null one already returned above.
                        ElkEventDispatcher.dispatchClick(
                            sink = deps.config,
                            element = elkData,
                            destination = sdkPayload.getWebLink() ?: "",
                            clickTerms = termsAccepted
                        )
                    } else {
                        // 1) Deeplink
                        if (deeplinkValue != null) {
                            // Failure is caught; if no activity can handle the URI, for example,
                            // control falls through to the browser, callback and fallback steps.
                            val openResult = runCatching {
                                activity.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkValue)).apply {
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }
                                )
                            }
                            openResult.exceptionOrNull()?.message

                            // Only a successful start posts and dispatches with the deeplink as
                            // destination.
                            if (openResult.isSuccess) {
                                val termsAccepted = data?.getIsAdaptive()
                                deps.repository.postMessage(resolvedWidgetName)
                                ElkEventDispatcher.dispatchClick(
                                    sink = deps.config,
                                    element = elkData,
                                    destination = deeplinkValue,
                                    clickTerms = termsAccepted
                                )
                                return
                            }
                        }

                        // 2) Browser
                        if (browserValue != null) {
                            // The URL must pass URLUtil's check and
                            // AuthIntentLauncher.canResolveUri; otherwise control moves on to the
                            // callback step.
                            val isValidBrowser = !browserValue.isBlank() &&
                                    URLUtil.isValidUrl(browserValue) &&
                                    AuthIntentLauncher.canResolveUri(browserValue)

                            if (isValidBrowser) {
                                val termsAccepted = data?.getIsAdaptive()
                                // Unlike the deeplink step, a failure to start the activity here
                                // is swallowed, and the click is still posted and dispatched with
                                // the browser URL.
                                runCatching {
                                    activity.startActivity(
                                        Intent(Intent.ACTION_VIEW, Uri.parse(browserValue)).apply {
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }
                                    )
                                }.exceptionOrNull()?.message
                                deps.repository.postMessage(resolvedWidgetName)
                                ElkEventDispatcher.dispatchClick(
                                    sink = deps.config,
                                    element = elkData,
                                    destination = browserValue,
                                    clickTerms = termsAccepted
                                )
                                return
                            }
                        }

                        // 3) Callback
                        if (callbackValue != null) {
                            val termsAccepted = data?.getIsAdaptive()
                            // This uses "" when the widget name is null, unlike
                            // resolvedWidgetName, which falls back to the type.
                            val metaHint: String = elkData.getWidgetName() ?: ""
                            // The widget emission is launched asynchronously, so the post and
                            // dispatch below do not wait for it.
                            deps.repository.scopeProvider.getOuterScope().launch {
                                deps.repository.emitOpenWidget(metaHint, callbackValue)
                            }
                            deps.repository.postMessage(resolvedWidgetName)
                            ElkEventDispatcher.dispatchClick(
                                sink = deps.config,
                                element = elkData,
                                destination = callbackValue,
                                clickTerms = termsAccepted
                            )
                        } else {
                            val termsAccepted = data?.getIsAdaptive()
                            // This is reached when no other destination was usable, including when
                            // data is null. Example: a deeplink that failed to start, an invalid
                            // browser URL and no callback all end here.
                            val fallbackUrl = WidgetUtils.resolveWidgetName(data)
                            deps.repository.postMessage(resolvedWidgetName)
                            ElkEventDispatcher.dispatchClick(
                                sink = deps.config,
                                element = elkData,
                                destination = fallbackUrl,
                                clickTerms = termsAccepted
                            )
                        }
                    }
                }

                is ReloadData -> {
                    val elkData = event.elkData

                    // Analytics and the ReloadELK event apply only to roots; the load-or-sync step
                    // further down runs for every element.
                    if (elkData is ELKRoot) {
                        val context = requestState.request

                        // Ordinal 0 tracks a popup error that carries the error type name from the
                        // registry's root. Ordinal 1 tracks a root click. Any other ordinal tracks
                        // nothing.
                        when (elkData.rootType.ordinal) {
                            0 -> {
                                val descriptorName =
                                    context.elementRegistry.getElkRoot().errorSource.elkErrorType?.getNamed()

                                context.sink.track(
                                    PopupErrorEvent(
                                        "Click",
                                        descriptorName,
                                        context.session.clickStreamStandsId,
                                        context.appConfig.sessionId,
                                        WebAuthHelper.getToken(),
                                        context.session.getPartnerId()
                                    )
                                )
                            }

                            1 -> {
                                context.sink.track(
                                    RootClickEvent(
                                        "Click",
                                        context.session.clickStreamStandsId,
                                        context.appConfig.sessionId,
                                        WebAuthHelper.getToken(),
                                        context.session.getPartnerId()
                                    )
                                )
                            }
                        }
                        // This is checked separately from the ordinal branch, so a main-screen
                        // root gets both its tracking event and ReloadELK.
                        if (elkData.rootType == ScreenKind.MAIN_SCREEN) {
                            requestState.response.postEvent(ELKEvents.ReloadELK)
                        }
                    }
                    // An unfilled element is loaded first, and the root screen is synced in the
                    // callback whatever the result is. A filled element is synced at once.
                    if (!elkData.isFill()) {
                        navigationHandler.dataSource.load(
                            payload = elkData,
                            callback = object : ElkActionCallback {
                                override fun onResult(result: ElkResult) =
                                    navigationHandler.syncRootScreen()
                            }
                        )
                    } else {
                        navigationHandler.syncRootScreen()
                    }
                }

                is FirstShow -> {
                    val elkData = event.elkData
                    // The flag is set before launching, so repeated FirstShow events start the
                    // collector only once; nothing here resets it.
                    if (!loadStarted) {
                        loadStarted = true
                        // viewModelScope cancels the collector when the view model is cleared.
                        viewModelScope.launch {
                            org.koin.generated.DefaultKy.LoginDataCollector(elkData)
                        }
                    }
                }

                is ShowAdaptiveEvent -> {
                    with(requestState) {
                        // Setting pending means AdaptiveEvent is tracked at most once while the
                        // flag stays set.
                        if (!pending) {
                            pending = true

                            request.sink.track(
                                AdaptiveEvent(
                                    "SID",
                                    "app",
                                    request.session.clickStreamStandsId,
                                    request.appConfig.sessionId,
                                    WebAuthHelper.getToken(),
                                    "android_1.8.16",
                                    request.session.getPartnerId(),
                                    "ELK"
                                )
                            )
                        }
                    }
                }

                // DataShow / DataHide
                is DataShow -> {}
                is DataHide -> {
                    val elkData = event.elkData
                    val hideDelay = event.hideDelay
                    val scope = navigationHandler
                    // Only medium offers can be hidden; any other element ends the event here.
                    if (elkData !is ELKOfferMedium) return
                    with(scope.scopedJobHolder) {
                        // Cancelling the previous job debounces hiding. With hideDelay 3000 and
                        // two events 1000 ms apart, the first job is cancelled and the offer hides
                        // 4000 ms after the first event.
                        job?.cancel()
                        // The job is stored so the next DataHide event can cancel it.
                        job = eventSource.getOuterScope().launch {
                            delay(hideDelay)
                            hideOffer(elkData)
                        }
                    }
                }

                is HideScreenState -> {}
                is ShowErrorState -> {}
            }
        }
    }
}
