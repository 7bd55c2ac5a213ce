/*
 * Adds event models to the sender's shared queue under its lock and flushes when an event requires
 * it or the queue reaches the configured batch size. Construction also launches an EventFlushLoop
 * on the IO dispatcher, which runs alongside addEvent.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BatchEventQueue(
    val source: BatchSender,
    val batchSink: DataSender,
    private val handler: EventHandler,
) : EventQueue {
    private val scope = CoroutineScope(Dispatchers.IO)
    
    init {
        // Запускаем фоновую обработку очереди
        startFlushLoop()
    }
    
    override fun addEvent(eventModel: EventModel) {
        // Holding source.lock makes the add, the size check and the flush one step for every
        // caller that locks on it.
        synchronized(source.lock) {
            source.queue.add(eventModel)
            
            // Событие требует немедленной отправки очереди
            if (eventModel.isFlushRequired()) {
                source.flush()
            }
            // Если батч заполнен, отправляем его
            else if (source.queue.size >= source.config.batchSize) {
                source.flush()
            }
        }
    }
    
    private fun startFlushLoop() {
        scope.launch(block = EventFlushLoop(this))
    }
}
