package ru.zenvenix.ui.main.medical_reminder.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

class SelneRexReceiver : BroadcastReceiver(), KoinComponent {

    private val selneRexHandler: SelneRexHandler by inject()

    private val notifierLazy: SelneRexNotifier by inject()

    private val coroutineScope: CoroutineScope by inject(named("IoCoroutineScope"))

    /**
     * Resolves from the global Koin context, so Koin must be started before any broadcast arrives.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun onReceive(context: Context, intent: Intent) {
        // onReceive returns immediately. The handler runs later in the injected scope; the broadcast is held
        // open (goAsync) until it has run, so the process is not killed before the reminder is shown.
        val pendingResult = goAsync()
        coroutineScope.launch {
            try {
                selneRexHandler.handle(context, intent, notifierLazy)
            } finally {
                pendingResult.finish()
            }
        }
    }

}
