package app.countdown

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import logging.AppLog
import timer.TimerState

/**
 * LiveData, предоставляющая состояния таймера [TimerState] с обратным отсчётом.
 *
 * ---
 * ### Основные особенности
 * - Обновление значения из любого потока через [updateState].
 * - Перезапуск таймера при активации и отмена при деактивации LiveData.
 * - Использует [Handler] главного потока, чтобы запускать [CountDownTimer] из фоновых потоков.
 *
 * @constructor Создаёт CountDownLiveData с начальным состоянием [TimerState.Idle].
 */
class CountDownLiveData : LiveData<TimerState>() {

    /** Текущий таймер обратного отсчёта */
    @JvmField
    var timer: CountDownTimer? = null

    /** Handler главного потока для запуска таймера из фоновых потоков */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    init {
        // setValue runs here, so the instance must be constructed on the main thread; observers
        // always start from Idle.
        value = TimerState.Idle
    }

    /**
     * Запускает таймер обратного отсчёта длительностью [duration].
     *
     * @param duration продолжительность отсчёта в миллисекундах
     */
    fun startTimer(duration: Long) {
        try {
            // A failure to create or start is only logged, and timer stays as it was.
            timer = LiveDataCountDownTimer(duration, this).start()
        } catch (e: Exception) {
            AppLog.error("CountDownLiveData: cat not start timer", e)
        }
    }

    /**
     * Обновляет состояние таймера на основе входящего [TimerState].
     *
     * Для [TimerState.Running] и [TimerState.Finished] публикует оставшиеся секунды
     * и запускает отсчёт до [TimerState.Running.endTime]; если осталось не больше секунды,
     * публикует состояние с нулём секунд. Остальные состояния только отменяют таймер.
     *
     * @param state новое состояние для обработки
     */
    fun updateState(state: TimerState) {
        // Any earlier countdown is cancelled first, so at most one timer is held.
        timer?.cancel()
        timer = null

        if (state is TimerState.Running) {
            // Remaining ms; with endTime 5500 ms ahead, secondsLeft is 5 because the division
            // truncates.
            val duration = state.endTime - System.currentTimeMillis()

            // An endTime of 0 or at most one second left publishes zero and starts no timer.
            if (state.endTime == 0L || duration <= 1000) {
                postValue(state.copy(secondsLeft = 0))
                return
            }

            postValue(state.copy(secondsLeft = duration / 1000))

            // Off the main thread the start is posted to the main-looper handler, so the timer is
            // always created on the main thread.
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                startTimer(duration)
            } else {
                handler.post(
                    StartTimerRunnable(
                        /* liveData = */ this,
                        /* duration = */ duration,
                        /* flag = */ 0
                    )
                )
            }
        }

        if (state is TimerState.Finished) {
            val duration = state.endTime - System.currentTimeMillis()

            if (state.endTime == 0L || duration <= 1000) {
                postValue(state.copy(secondsLeft = 0))
                return
            }

            postValue(state.copy(secondsLeft = duration / 1000))

            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                startTimer(duration)
            } else {
                handler.post(
                    StartTimerRunnable(
                        /* liveData = */ this,
                        /* duration = */ duration,
                        /* flag = */ 1
                    )
                )
            }
        }
    }

    /**
     * Вызывается при активации LiveData.
     * Если текущее значение задано — заново обрабатывает его.
     */
    override fun onActive() {
        // On becoming active again, the stored state is reprocessed, restarting the countdown from
        // the time left now.
        value?.let { state ->
            updateState(state)
        }
    }

    /**
     * Вызывается при деактивации LiveData.
     * Очищает текущий таймер.
     */
    override fun onInactive() {
        // Cancelled so nothing ticks without observers; onActive restarts it.
        super.onInactive()
        timer?.cancel()
        timer = null
    }
}
