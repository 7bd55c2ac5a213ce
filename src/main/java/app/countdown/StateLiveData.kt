package app.countdown

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import logging.AppLogger as Logger

class StateLiveData<T>(
    initialValue: T
) : MutableLiveData<T>(initialValue) {
    /**
     * Переопределение геттера:
     * - Разрешает возвращать null
     * - Если значения нет, пишет предупреждение
     */
    override fun getValue(): T? {
        // A null value is still returned as null; only a warning is logged.
        return super.getValue()
            ?: null.also {
                Logger.warn("Value in StateLiveData must not be null")
            }
    }

    /**
     * Переопределение сеттера:
     * - Определяет, выполнять значение напрямую или через postValue
     */
    override fun setValue(value: T?) {
        // Off the main thread the value is posted, so a getValue right after still returns the old
        // value.
        if (isMainThread()) {
            super.setValue(value)
        } else {
            postValue(value)
        }
    }

    /**
     * Проверяет, выполняется ли код в главном потоке (runs on main thread)
     */
    private fun isMainThread(): Boolean {
        return Thread.currentThread() == Looper.getMainLooper().thread
    }
}
