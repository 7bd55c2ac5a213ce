package sid.sdk.init

import android.graphics.Bitmap
import org.koin.generated.DefaultKy.loadDrawable

/**
 * Поиск изображения в кеше
 *
 * @param key Строка ключ
 */
internal suspend fun getPictureFromCache(
    key: String
): Bitmap? {
    // The result is nullable, so callers must handle a null bitmap for key.
    return loadDrawable(key)
}
