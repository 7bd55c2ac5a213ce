package org.koin.generated.DefaultKy

import android.content.Context
import android.os.StatFs
import coil.disk.DiskCache
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath

/**
 * Создает диск-кэш для загрузки изображений
 * Если задана доля пространства, размер определяется через StatFs
 */
object ImageCacheFactory : Function0<DiskCache> {
    override fun invoke(): DiskCache {
        val ioDispatcher = Dispatchers.IO
        // A cast failure here throws before any cache directory is created.
        val context = applicationContextLazy.value as Context

        // Создаём путь к папке кэша
        val cacheDir = context.cacheDir.resolve("sid_image_cache")

        val cachePath: Path = cacheDir.toOkioPath()
        val fileSystem: FileSystem = FileSystem.SYSTEM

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
                    (percent * blockCount * blockSize).toLong().coerceIn(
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

        return DiskCache.Builder()
            .maxSizeBytes(maxSizeInBytes)
            .fileSystem(fileSystem)
            .directory(cachePath)
            .cleanupDispatcher(ioDispatcher)
            .build()
    }
}
