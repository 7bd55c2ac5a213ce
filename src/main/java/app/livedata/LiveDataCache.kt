package app.livedata

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.ConcurrentHashMap

/**
 * Кэш LiveData-объектов по ключу.
 *
 * Позволяет:
 * - Создавать или получать LiveData по ключу.
 * - Обновлять значения из любого потока.
 * - Очищать все LiveData, сбрасывая их значение и очищая карту.
 *
 * @param K тип ключа
 * @param V тип значения, хранящегося в каждой LiveData
 */
class LiveDataCache<K, V> {
    /** Внутренний потокобезопасный контейнер с LiveData по ключу */
    private val liveDataMap = ConcurrentHashMap<K, MutableLiveData<V>>()

    /**
     * Проверяет, выполняется ли текущий код в главном потоке.
     */
    private fun isMainThread(): Boolean = Thread.currentThread() == Looper.getMainLooper().thread

    /**
     * Очищает все LiveData в кэше.
     *
     * - Сбрасывает значение всех LiveData (null).
     * - Очищает внутреннюю карту.
     */
    fun clearAll() {
        // setValue must not be called off the main thread, so background callers post instead.
        // Observers holding these instances still get the posted null after the map is cleared
        // below.
        if (isMainThread()) {
            // Прямо устанавливаем null, не используя postValue
            liveDataMap.forEach { it.value.value = null }
        } else {
            // Из фонового потока — через postValue
            liveDataMap.forEach { it.value.postValue(null) }
        }
        // After this, getOrCreate hands out new instances, and observers of the old ones receive
        // nothing more from this cache.
        liveDataMap.clear()
    }

    /**
     * Получает LiveData по ключу, создавая её при необходимости.
     *
     * @param key ключ LiveData
     * @param value начальное значение новой LiveData (по умолчанию null)
     * @return LiveData[V]
     */
    fun getOrCreate(key: K, value: V? = null): LiveData<V> {
        var liveData = liveDataMap[key]
        if (liveData == null) {
            // Off the main thread the initial value is passed to the constructor, so the returned
            // LiveData already holds it right after this call.
            val created = if (isMainThread()) {
                MutableLiveData<V>().also { it.value = value }
            } else {
                MutableLiveData<V>(value) // из фонового потока — через конструктор
            }
            liveData = liveDataMap.putIfAbsent(key, created) ?: created
        }
        return liveData
    }

    /**
     * Устанавливает значение для LiveData по ключу (с учётом текущего потока).
     *
     * @param key ключ LiveData
     * @param value новое значение
     */
    fun setValue(key: K, value: V) {
        var liveData = liveDataMap[key]
        // A first-seen key gets an instance here, so a later getOrCreate returns it holding this
        // value.
        if (liveData == null) {
            val created = MutableLiveData<V>()
            liveData = liveDataMap.putIfAbsent(key, created) ?: created
        }
        if (isMainThread()) {
            liveData.setValue(value) // update UI on the main thread
        } else {
            liveData.postValue(value) // из фонового потока — через postValue
        }
    }
}
