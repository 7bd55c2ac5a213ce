package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Subclasses and serializers are paired by index, so both arrays must stay the same length and in
 * the same order; SealedClassSerializer rejects arrays of different lengths.
 */
object `AnalyticModelsSerializers` {
    /**
     * The string is this sealed base's serial name; each subclass serializer must report a
     * distinct serial name, or building the serializer fails.
     */
    @OptIn(InternalSerializationApi::class)
    fun `serializer`(): KSerializer<`AnalyticModels`> = SealedClassSerializer(
        "sid.sdk.global.analytics.models.AnalyticModels", `AnalyticModels`::class, arrayOf(
            `AdaptiveEvent`::class,
            `App2AppDialogModel`::class,
            `AuthResult`::class, `ButtonBlocked`::class, `ButtonClick`::class,
            `ButtonShowEvent`::class, `CustomElementElk`::class, `ErrorEvent2`::class,
            `HotKeyEvent`::class, `LogUidAuthEvent`::class, `NativeWebViewErrorForAuth`::class,
            `NativeWebViewForAuth`::class, `OffersEvent`::class,
            `OpenWebViewForAuth`::class, `OtherAuthData`::class, `PopupErrorEvent`::class,
            `PayloadTypeL`::class, `ProfitsEvent`::class, `RootShowParams`::class,
            `UserInfoEvent`::class, `WebViewErrorForAuth`::class
        ), arrayOf( `AdaptiveEventSerializer`, `App2AppDialogModelSerializer`,
            `AuthResultSerializer`, `ButtonBlockedSerializer`, `ButtonClickSerializer`,
            `ButtonShowSerializer`, `CustomElementELKSerializer`, `ErrorEventSerializer`,
            `HotKeyEventSerializer`, `LogUidAuthSerializer`, `NativeWebViewErrorForAuthSerializer`,
            `NativeWebViewForAuthSerializer`, `OffersEventSerializer`, `OpenWebViewForAuthSerializer`,
            `OtherAuthSerializer`, `PopupErrorEventSerializer`, `PopupEventSerializer`,
            `ProfitsEventSerializer`, `RootShowSerializer`, `UserInfoEventSerializer`,
            `LogUidSerializer` )
    )
}
