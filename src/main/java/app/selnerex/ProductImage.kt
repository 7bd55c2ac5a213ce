@file:OptIn(InternalSerializationApi::class)

package app.selnerex

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A reminder's product image: a drawable of the app (ProductImageLocalResource) or an image url
 * (NetworkImage). Stored with the reminder under the serial names the two serializers give.
 */
@Serializable(with = ProductImageSerializer::class)
abstract class ProductImage {
    companion object {
        @JvmField
        val cachedSerializer: Lazy<KSerializer<ProductImage>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            SealedClassSerializer(
                "ru.zenvenix.ui.main.medical_reminder.ProductImage",
                ProductImage::class,
                arrayOf(ProductImageLocalResource::class, NetworkImage::class),
                arrayOf(ProductImageLocalResourceSerializer.INSTANCE as KSerializer<out ProductImage>, NetworkImage.serializer())
            )
        }
    }
}

internal object ProductImageSerializer : KSerializer<ProductImage> {
    override val descriptor: SerialDescriptor get() = ProductImage.cachedSerializer.value.descriptor
    override fun serialize(encoder: Encoder, value: ProductImage) = ProductImage.cachedSerializer.value.serialize(encoder, value)
    override fun deserialize(decoder: Decoder): ProductImage = ProductImage.cachedSerializer.value.deserialize(decoder)
}
