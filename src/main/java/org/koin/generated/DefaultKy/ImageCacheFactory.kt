package org.koin.generated.DefaultKy

import android.content.Context
import android.os.StatFs
import kotlinx.coroutines.Dispatchers

/**
 * Создает диск-кэш для загрузки изображений
 * Если задана доля пространства, размер определяется через StatFs
 */
object ImageCacheFactory : Function0<v6.g_2> {
    override fun invoke(): v6.g_2 {
        val ioDispatcher = Dispatchers.IO
        // A cast failure here throws before any cache directory is created.
        val context = AsyncImageSupport.appContext.value as Context

        // Создаём путь к папке кэша
        val cacheDir = zj.b_2.o(context.cacheDir, "sid_image_cache")

        val cachePath: ao.y_2 = vt.a_2.k(cacheDir)
        val fileSystem: ao.u_2 = ao.m_2.a_4

        // Вычисляем максимальный размер кэша
        val maxSizeInBytes = run {
            // Only a share above 0.0 takes the StatFs branch; at 0.0 the size is always the fixed
            // 10 MB.
            val percent = 0.0 // Доля пространства раздела, отводимая под кэш

            if (percent > 0.0) {
                try {
                    // The directory is created first because StatFs throws
                    // IllegalArgumentException for a path that does not exist; that exception is
                    // caught below and the size falls back to 10 MB.
                    val fileDir = cachePath.toFile().apply { this.mkdir() }
                    val path = fileDir.absolutePath
                    val statFs = StatFs(path)

                    val blockCount = statFs.blockCountLong
                    val blockSize = statFs.blockSizeLong

                    // Применяем долю к общему размеру раздела
                    hc.t1_2.o(
                        (percent * blockCount * blockSize).toLong(),
                        10L * 1024 * 1024,  // Минимум 10MB
                        250L * 1024 * 1024  // Максимум 250MB
                    )
                } catch (e: Exception) {
                    // Если возникла ошибка, используем значение по умолчанию
                    10L * 1024 * 1024  // 10 MB по умолчанию
                }
            } else {
                // Если доля не задана, используем фиксированное значение
                10L * 1024 * 1024  // 10 MB
            }
        }

        return v6.g_2(
            maxSizeInBytes,
            fileSystem,
            cachePath,
            ioDispatcher
        )
    }
}
