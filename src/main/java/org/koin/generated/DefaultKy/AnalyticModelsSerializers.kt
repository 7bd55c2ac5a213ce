/*
 * Builds the polymorphic serializer for ConfigSource under the serial name
 * "sid.sdk.global.analytics.models.AnalyticModels". It pairs a list of subclasses with their
 * serializers. Encoding picks a serializer by the value's runtime class. Decoding picks one by the
 * subclass's serial name, which is read from the class discriminator.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Both arrays list the same subclasses in the same order. Entry i of the serializer array must
 * belong to entry i of the class array, and SealedClassSerializer rejects arrays of different
 * lengths. A subclass missing from these arrays cannot be encoded through this serializer.
 */
object `AnalyticModelsSerializers` {
    /**
     * The opt-in is required because the SealedClassSerializer constructor is internal API. Each
     * call builds a new serializer instance.
     */
    @OptIn(InternalSerializationApi::class)
    fun `serializer`(): KSerializer<ConfigSource> = SealedClassSerializer(
        "sid.sdk.global.analytics.models.AnalyticModels", ConfigSource::class, arrayOf(
            `AdaptiveEvent`::class,
            `App2AppDialogModel`::class,
            `AuthResult`::class, `ButtonBlocked`::class, `ButtonClick`::class,
            `ButtonShowEvent`::class, `CustomElementElk`::class, `ErrorEvent2`::class,
            `HotKeyEvent`::class, `LogUidAuthEvent`::class, `NativeWebViewErrorForAuth`::class,
            `NativeWebViewForAuth`::class, `OffersEvent`::class,
            `OpenWebViewForAuth`::class, `OtherAuthData`::class, `PopupErrorEvent`::class,
            `PayloadTypeL`::class, `ProfitsEvent`::class, `RootShowParams`::class,
            `UserInfoEvent`::class, `WebViewErrorForAuth`::class
        ), arrayOf( `AdaptiveEvent`.serializer(), `App2AppDialogModel`.serializer(),
            `AuthResult`.serializer(), `ButtonBlocked`.serializer(), `ButtonClick`.serializer(),
            `ButtonShowEvent`.serializer(), `CustomElementElk`.serializer(), `ErrorEvent2`.serializer(),
            `HotKeyEvent`.serializer(), `LogUidAuthEvent`.serializer(), `NativeWebViewErrorForAuth`.serializer(),
            `NativeWebViewForAuth`.serializer(), `OffersEvent`.serializer(), `OpenWebViewForAuth`.serializer(),
            `OtherAuthData`.serializer(), `PopupErrorEvent`.serializer(), `PayloadTypeL`.serializer(),
            `ProfitsEvent`.serializer(), `RootShowParams`.serializer(), `UserInfoEvent`.serializer(),
            `WebViewErrorForAuth`.serializer() )
    )
}
