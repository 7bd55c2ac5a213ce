package org.koin.generated.DefaultKy

import android.content.Context
import android.net.Uri
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

/**
 * startOffset is a default mask: bit 1 defaults timeout and bit 2 defaults onBack.
 */
fun AuthScreen(
    timeout: Long,
    onBack: ck.a_2,
    composer: Composer,
    flags: Int,
    startOffset: Int
) {
    composer
    composer.startRestartGroup(-2108747334)

    // биты startOffset отмечают параметры, для которых берётся значение по умолчанию
    val timeoutDefaulted = startOffset and 1
    // A defaulted timeout marks its flag bits as 6. Otherwise unset bits (0xE) are filled from
    // composer.changed(timeout) with 4 or 2.
    var maskedFlags =
        if (timeoutDefaulted != 0) flags or 6
        else if ((flags and 0xE) == 0) flags or (if (composer.changed(timeout)) 4 else 2)
        else flags

    val onBackDefaulted = startOffset and 2
    if (onBackDefaulted != 0) {
        // Same rule for onBack in bits 0x70: 0x30 when defaulted, otherwise 32 or 16 from
        // composer.h.
        maskedFlags = maskedFlags or 0x30
    } else if ((flags and 0x70) == 0) {
        maskedFlags = maskedFlags or (if (composer.changedInstance(onBack)) 32 else 16)
    }

    var timeoutRef = timeout
    var callbackRef = onBack

    // When skipped, timeoutRef and callbackRef keep the passed values, and the restart lambda
    // receives them unchanged.
    if ((maskedFlags and 91) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (timeoutDefaulted != 0) {
            // The default timeout is 300. Defaults are applied only when the body runs.
            timeoutRef = 300L
        }
        if (onBackDefaulted != 0) {
            callbackRef = AuthScreenDefaults.onBack
        }

        // Created once, starting at LoadingScreenState. It is handed to DelayedStateUpdate and
        // ReLoginUriHandler below.
        var screenStateHolder = composer.rememberedValue()
        if (screenStateHolder === Composer.Empty) {
            screenStateHolder = mutableStateOf(LoadingScreenState)
            composer.updateRememberedValue(screenStateHolder)
        }
        val screenState = screenStateHolder as MutableState

        val colorScheme = j1.u_2.b
        val backgroundColor = ColorTokens.background(colorScheme, composer)
        val shape = j1.i0_2.a
        val backgroundModifier = androidx.compose.foundation.a_2.b(Modifier, backgroundColor, shape)
        val measurePolicy = d0.o_2.d(c1.c_2.a)
        val keyHash = composer.T.hashCode()
        val compositionLocalMap = composer.currentCompositionLocalMap
        val materializedModifier = tb.b_2.B(backgroundModifier, composer)
        val nodeConstructor = b2.g_2.b

        composer.startReusableNode()
        // S selects between k(nodeConstructor) and i0(). The setters below run on both paths.
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        q0.b_2.o(b2.g_2.f, measurePolicy, composer)
        q0.b_2.o(b2.g_2.e, compositionLocalMap, composer)
        val setKeyHash = b2.g_2.i
        // The key hash is written only when S is true or the stored value differs from keyHash.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            CompositeKeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
        }
        q0.b_2.o(b2.g_2.c, materializedModifier, composer)

        val currentState = screenState.value as ScreenState

        // Each branch opens its own group key, so a different screen state yields different group
        // content.
        if (currentState == LoadingScreenState) {
            composer.startReplaceableGroup(-70498200)
            composer.startReplaceableGroup(455554759)
            // Each branch resolves its own view model from the current owner. A null owner ends
            // the call right after tn.e_2.o.
            val owner = s4.a_2.a(composer)
                ?: run {
                    tn.e_2.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
            val changed = composer.changed(null as Any?) or composer.changed(null as Any?)
            val remembered = composer.rememberedValue()
            // Both keys are null, so after the first pass only the slot check decides whether the
            // view model is fetched again.
            val ssoViewModel = ((if (changed || remembered === Composer.Empty)
                ViewModelFactory.viewModel(owner, SsoViewModel::class, null, null, 2, null, composer)
            else remembered) as MutableState).value as SsoViewModel
            composer.endReplaceGroup()

            val collectAsState = q0.b_2.e(ssoViewModel.stateFlow, composer)

            // This logs on every pass through the loading branch, not once.
            LoggerKt.logDebug("LOADING_SSO_GRAPH", "setState", false, 12)

            LoadingIndicatorKt.LoadingIndicator(collectAsState, composer, 0)

            val dependencyRef = collectAsState.value
            // Keyed on the collected value, so the delayed update restarts whenever the state flow
            // emits a new value.
            q0.l0_2.d(
                DelayedStateUpdate(collectAsState, timeoutRef, ssoViewModel, screenState, null),
                dependencyRef,
                composer
            )
            composer.endReplaceGroup()
        } else if (currentState == WebScreenState) {
            composer.startReplaceableGroup(-70497737)
            composer.startReplaceableGroup(455554759)
            val owner = s4.a_2.a(composer)
                ?: run {
                    tn.e_2.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
            val changed = composer.changed(null as Any?) or composer.changed(null as Any?)
            val remembered = composer.rememberedValue()
            val viewModel = ((if (changed || remembered === Composer.Empty)
                ViewModelFactory.viewModel(owner, WebViewModel::class, null, null, 2, null, composer)
            else remembered) as MutableState).value as WebViewModel
            composer.endReplaceGroup()

            val collectAsState2 = q0.b_2.e(viewModel.state, composer)
            // Only the first collected value is stored. Later emissions of viewModel.state do not
            // change value2.
            var rememberedState = composer.rememberedValue()
            if (rememberedState === Composer.Empty) {
                rememberedState = collectAsState2.value as WebViewSsoState
                composer.updateRememberedValue(rememberedState)
            }
            val value2 = rememberedState as WebViewSsoState
            val ctx2 = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val color = value2.color
            composer.startReplaceableGroup(-70497548)
            val colorArgb: Int
            // A null color falls back to a fixed default converted by j1.i0_2.t. A non-null color
            // is used as given.
            if (color == null) {
                ColorGroupHelper.start(colorScheme, "<this>", composer, -1581891882)
                val defaultColor = j1.i0_2.c(4294309365L)
                composer.endReplaceGroup()
                colorArgb = j1.i0_2.t(defaultColor)
            } else {
                colorArgb = color
            }
            composer.endReplaceGroup()

            val uri = Uri.parse(value2.link)
            // Keyed on uri, so the load runs again only when the parsed link changes.
            q0.l0_2.d(WebViewLoadUrlLambda(ctx2, uri, colorArgb, callbackRef, null), uri, composer)
            composer.endReplaceGroup()
        } else if (currentState == ErrorScreenState) {
            composer.startReplaceableGroup(-70497312)
            composer.startReplaceableGroup(455554759)
            val owner = s4.a_2.a(composer)
                ?: run {
                    tn.e_2.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
            val changed = composer.changed(null as Any?) or composer.changed(null as Any?)
            val remembered = composer.rememberedValue()
            val vm = ((if (changed || remembered === Composer.Empty)
                ViewModelFactory.viewModel(owner, WebViewModel::class, null, null, 2, null, composer)
            else remembered) as MutableState).value as WebViewModel
            composer.endReplaceGroup()

            val collectAsState1 = q0.b_2.e(vm.state, composer)
            var rememberedState = composer.rememberedValue()
            if (rememberedState === Composer.Empty) {
                rememberedState = collectAsState1.value as WebViewSsoState
                composer.updateRememberedValue(rememberedState)
            }
            val link = (rememberedState as WebViewSsoState).link

            // WebAuthClick is rebuilt only when callbackRef changes.
            val callbackChanged = composer.changed(callbackRef)
            var group2 = composer.rememberedValue()
            if (callbackChanged || group2 === Composer.Empty) {
                group2 = WebAuthClick(callbackRef)
                composer.updateRememberedValue(group2)
            }

            WebAuthHelper.webViewShow(link, false, null, group2 as ck.a_2, composer, 6, 6)
            composer.endReplaceGroup()
        } else if (currentState == DoneScreenState) {
            composer.startReplaceableGroup(-70497061)
            composer.startReplaceableGroup(455554759)
            val owner = s4.a_2.a(composer)
                ?: run {
                    tn.e_2.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
            val changed = composer.changed(null as Any?) or composer.changed(null as Any?)
            val remembered = composer.rememberedValue()
            val stateViewModel = ((if (changed || remembered === Composer.Empty)
                ViewModelFactory.viewModel(owner, WebViewModel::class, null, null, 2, null, composer)
            else remembered) as MutableState).value as WebViewModel
            composer.endReplaceGroup()

            val collectAsState = q0.b_2.e(stateViewModel.state, composer)
            var rememberedState = composer.rememberedValue()
            if (rememberedState === Composer.Empty) {
                rememberedState = collectAsState.value as WebViewSsoState
                composer.updateRememberedValue(rememberedState)
            }
            val ssoState = rememberedState as WebViewSsoState
            val contextRef = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val parsed = Uri.parse(ssoState.link)

            // Keyed on parsed, the same as the web branch.
            q0.l0_2.d(WebAuthErrorOnCloseAction(contextRef, parsed, callbackRef, null), parsed, composer)
            composer.endReplaceGroup()
        } else if (currentState == EmptyScreenState) {
            composer.startReplaceableGroup(-70496489)
            composer.endReplaceGroup()
        } else if (currentState == SsoScreenState) {
            composer.startReplaceableGroup(-70496459)
            // Created on each pass through this branch and shared by the URI handler and the
            // reject action, so both use one lazy value.
            val lazyHandler = wm.f_2.Z(qj.k_2.SYNCHRONIZED, ReLoginLazyInitializer)
            composer.startReplaceableGroup(455554759)
            val owner = s4.a_2.a(composer)
                ?: run {
                    tn.e_2.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    return
                }
            val changed = composer.changed(null as Any?) or composer.changed(null as Any?)
            val remembered = composer.rememberedValue()
            val ssoViewModel = ((if (changed || remembered === Composer.Empty)
                ViewModelFactory.viewModel(owner, WebViewModel::class, null, null, 2, null, composer)
            else remembered) as MutableState).value as WebViewModel
            composer.endReplaceGroup()

            val reLoginState = q0.b_2.e(ssoViewModel.state, composer)
            var rememberedState = composer.rememberedValue()
            if (rememberedState === Composer.Empty) {
                rememberedState = reLoginState.value as WebViewSsoState
                composer.updateRememberedValue(rememberedState)
            }

            WebAuthHelper.webViewShow(
                (rememberedState as WebViewSsoState).link,
                true,
                ReLoginUriHandler(ssoViewModel, lazyHandler, screenState),
                ReLoginRejectAction(callbackRef, lazyHandler),
                composer,
                54,
                0
            )
            composer.endReplaceGroup()
        } else {
            // Any other state also renders nothing.
            composer.startReplaceableGroup(-70495483)
            composer.endReplaceGroup()
        }

        composer.endNode()
    }

    val endRestartGroup = composer.endRestartGroup() ?: return
    // The restart lambda receives the resolved timeout and callback together with the original
    // flags and default mask.
    endRestartGroup.updateScope(AuthScreenRestartLambda()
            timeoutRef,
            callbackRef,
            flags,
            startOffset
        ))
}
