package app.selnerex.di

import androidx.navigation.NavController
import androidx.room.Room
import app.navigation.NavigationViewModel
import banners.BonusStateFlowSource
import app.reminder.data.ReminderDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import reminder.ReminderScheduler
import reminder.SelneRexNavigator
import ru.zenvenix.ui.main.medical_reminder.database.SelneRexDatabase
import ru.zenvenix.ui.main.medical_reminder.receiver.SelneRexHandler
import ru.zenvenix.ui.main.medical_reminder.receiver.SelneRexNotifier

/**
 * Koin module of the medical reminders, started by BaseApplication: the screens' router, and what
 * SelneRexReceiver resolves when a reminder alarm fires (its "IoCoroutineScope" comes from coroutineScopesModule).
 * The database is its own file, as in app.startup.ServiceFactory (index 18).
 */
val selneRexModule: Module = module {
    single { Room.databaseBuilder(androidContext(), SelneRexDatabase::class.java, "medical-reminder-database").build() }
    single { get<SelneRexDatabase>().getSelneRexDao() }
    single { ReminderDataSource(get(), get(named("IoDispatcher"))) }
    single { ReminderScheduler(androidContext(), get()) }
    single { SelneRexHandler(get(), get()) }
    single { SelneRexNotifier() }

    // The section's router (app.di6.DependencyFactory 4), over the NavController of the screen
    // that asks for it; its shared source and tab view model as app.di6.ServiceFactory 6 builds them.
    factory { (navController: NavController) -> SelneRexNavigator(get(), get(), navController) }
    single { BonusStateFlowSource() }
    factory { NavigationViewModel() }
}
