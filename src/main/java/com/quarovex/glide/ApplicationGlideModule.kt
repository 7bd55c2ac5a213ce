/*
 * Gives Glide's Registry four pairings of source type, target type and an app handler: Barcode to
 * IntBuffer, IntBuffer to Bitmap, VectorImage to PictureDrawable and InputStream to VectorImage.
 */
package com.quarovex.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.quarovex.valueobject.Barcode
import imaging.IntBufferBitmapDecoder
import imaging.VectorImage
import imaging.VectorImageDecoder
import imaging.VectorImageDrawableTranscoder
import java.io.InputStream
import java.nio.IntBuffer

class ApplicationGlideModule : b6.a_2() {
    override fun a(context: Context, glide: Glide, registry: Registry) {
        registry
            .b(Barcode::class.java, IntBuffer::class.java, BarcodeModelLoader.Factory())
            .e(
                "Bitmap",
                IntBuffer::class.java,
                Bitmap::class.java,
                IntBufferBitmapDecoder(glide.bitmapPool)
            )
            .q(VectorImage::class.java, PictureDrawable::class.java, VectorImageDrawableTranscoder())
            .a(InputStream::class.java, VectorImage::class.java, VectorImageDecoder())
    }
}
