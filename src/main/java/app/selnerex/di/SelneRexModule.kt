package app.selnerex.di

import androidx.room.Room
import app.reminder.data.ReminderDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import reminder.ReminderScheduler
import ru.zenvenix.ui.main.medical_reminder.database.SelneRexDatabase
import ru.zenvenix.ui.main.medical_reminder.receiver.SelneRexHandler
import ru.zenvenix.ui.main.medical_reminder.receiver.SelneRexNotifier

/**
 * Koin module of the medical reminders, started by BaseApplication: what SelneRexReceiver resolves
 * when a reminder alarm fires (its "IoCoroutineScope" comes from coroutineScopesModule).
 * The database is its own file, as in app.startup.ServiceFactory (index 18).
 */
val selneRexModule: Module = module {
    single { Room.databaseBuilder(androidContext(), SelneRexDatabase::class.java, "medical-reminder-database").build() }
    single { get<SelneRexDatabase>().getSelneRexDao() }
    single { ReminderDataSource(get(), get(named("IoDispatcher"))) }
    single { ReminderScheduler(androidContext(), get()) }
    single { SelneRexHandler(get(), get()) }
    single { SelneRexNotifier() }
}
