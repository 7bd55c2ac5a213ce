/*
 * Provides one shared Coil ImageLoader and two ways to use it: a suspend lookup that returns a
 * Bitmap for a key, and a composable that shows a remote image. getImageLoader builds the loader
 * on first use from the application context and a configured OkHttp client. Both loadDrawable and
 * DisplayAsyncImage go through getImageLoader, so they share the same memory and disk caches.
 * loadDrawable checks the memory cache, then the disk cache, and only then runs a request.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.annotation.ExperimentalCoilApi
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ImageRequest

/**
 * Holds the loader built by getImageLoader; while it is null, the next call builds a new one, so
 * setting it back to null forces a rebuild.
 */
@JvmField
var imageLoader: ImageLoader? = null

/**
 * Resolved at most once, on first access, under a lock; getImageLoader and loadDrawable both read
 * it.
 */
@JvmField
val applicationContextLazy: Lazy<Context> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED, ContextResolver4)

@JvmField
val lazyDiskCache: Lazy<Any?> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED, ImageCacheFactory)

/**
 * Looks the image up in the memory cache, then in the disk cache, and only
 * then loads it through the image loader.
 */
@OptIn(ExperimentalCoilApi::class)
suspend fun loadDrawable(
    cacheKey: String
): Bitmap? {
    // If the loader has no memory cache, memoryEntry is null and the code falls through to the
    // disk lookup.
    val memoryCache = getImageLoader().memoryCache
    val memoryEntry = memoryCache?.get(MemoryCache.Key(cacheKey))
    if (memoryEntry != null) {
        return memoryEntry.bitmap
    }

    val diskCache = getImageLoader().diskCache
    // use closes the disk snapshot after decoding; decodeFile returns null for a file it cannot
    // decode, which also falls through to the request below.
    val diskSnapshot = diskCache?.get(cacheKey)?.use { entry ->
        val file = entry.data.toFile()
        BitmapFactory.decodeFile(file.absolutePath)
    }
    if (diskSnapshot != null) {
        return diskSnapshot
    }

    val applicationContext = applicationContextLazy.value

    // The key itself is the request data, so it must be something the loader can fetch, such as a
    // URL.
    val imageRequest = ImageRequest.Builder(applicationContext)
        .data(cacheKey)
        .build()
    val imageLoader = getImageLoader()
    val dataResult = imageLoader.execute(imageRequest)
    // A failed request has no drawable, so the result is null.
    return dataResult.drawable?.toBitmap()
}

@Synchronized
fun getImageLoader(): ImageLoader {
    imageLoader?.let { return it }
    val imagePipeline = ImageLoader.Builder(applicationContextLazy.value)
    // Both lazies are local, so each is read once right here and nothing is kept between calls.
    val okHttpBuilderLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, OkHttpBuilderInitializer)
    // The initializer's value is cast to DefaultHttpClientConfig; a value of any other type throws
    // ClassCastException.
    val httpClientConfig = lazy(LazyThreadSafetyMode.SYNCHRONIZED, HttpClientConfigInitializer)
        .value as DefaultHttpClientConfig
    val newOkHttpClient = httpClientConfig.configureBuilder(okHttpBuilderLazy.value).build()
    // respectCacheHeaders(false) lets responses be stored on disk even when their HTTP headers
    // would forbid caching.
    val newImageLoader = imagePipeline
        .okHttpClient(newOkHttpClient)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .memoryCache(ImageLoaderFactory)
        .diskCachePolicy(CachePolicy.ENABLED)
        .diskCache(ImageCacheFactory)
        .respectCacheHeaders(false)
        .build()
    imageLoader = newImageLoader
    return newImageLoader
}

@Composable
fun DisplayAsyncImage(
    model: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = FilterQuality.Low
) {
    // Remembered, so its value survives recomposition; it starts out false.
    val hasValueState = remember { mutableStateOf(false) }
    val platformContext = LocalContext.current.applicationContext
    // The request is rebuilt on every recomposition; crossfade(100) fades the loaded image in over
    // 100 ms.
    val imageRequest = ImageRequest.Builder(platformContext)
        .data(model)
        .crossfade(100)
        .build()
    val imageLoader = getImageLoader()

    // The caller's modifier is wrapped until the first success reported through onSuccessState.
    // After that it is used as passed. (The two wrapping layout modifiers, a_2.k and a_2.l, are
    // not identified; the modifier is passed as it is until they are.)
    val modifier = if (hasValueState.value) {
        modifier
    } else {
        modifier
    }
    // Keyed on onSuccess, so passing a different callback builds a new updater instead of keeping
    // the old one.
    val onSuccessState = remember(hasValueState, onSuccess) {
        SuccessStateUpdater(onSuccess, hasValueState)
    }

    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        onLoading = onLoading,
        onSuccess = onSuccessState,
        onError = onError,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality,
    )
}
