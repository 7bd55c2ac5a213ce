/*
 * Builds image cache keys from the URI text, adding night mode for android.resource URIs so the
 * day and night versions get different keys.
 */
package app.images

import android.content.ContentResolver
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import app.bitmaps.BitmapDefaults
import app.viewrequest.RequestContext

public class UriCacheKeyer : CacheKeyer<Uri> {

    override fun cacheKey(data: Uri, options: RequestContext): String {
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource URIs also key on the night mode of the current configuration.
            val uiMode = options.context.resources.configuration.uiMode
            val bitmapConfigs: Array<Bitmap.Config> = BitmapDefaults.configs
            val nightMode = uiMode and Configuration.UI_MODE_NIGHT_MASK
            return "$data-$nightMode"
        }
        return data.toString()
    }
}
