package app.selnerex.di

import androidx.navigation.NavController
import androidx.room.Room
import app.navigation.NavigationViewModel
import banners.BonusStateFlowSource
import app.reminder.data.ReminderDataSource
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import app.network.api.CatalogApi
import app.config.createApi
import app.network2.ClientConfig
import app.selnerex.MedicineRepository
import app.selnerex.MedicineSearchViewModel
import app.selnerex.ReceptionScheduleViewModel
import app.selnerex.ReceptionScheduleViewModel2
import app.selnerex.MedicineRemindersViewModel
import app.selnerex.SelneRexViewModel
import app.selnerex.TimeTableViewModel
import app.selnerex.ScheduleViewModel
import app.selnerex.SelneRexDependencies
import app.selnerex.TimeTableArgs
import mapping.ReminderMapper
import selnerex.MedicineRouter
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
    single { BonusStateFlowSource(get(), get(), get()) }
    // One tab switcher: MainActivity collects it (MainFlowCollectorLambda 5) and every app navigator's
    // onError/tabNavigator.selectTab reaches it (a factory gave each navigator a copy nobody collected).
    single { NavigationViewModel() }

    // The medicine search sheet (app.di6.ServiceFactory 7): its search handler, the catalogue
    // search it pages, and the reminder being written (app.di6.UiServiceDefinitions 21).
    single<CatalogApi> {
        get<ClientConfig>().createApi()
    }
    factory { MedicineRouter() }
    factory { ReminderMapper() }
    factory { MedicineRepository(get(), get()) }
    single { TimeTableViewModel(get(named("IoDispatcher"))) }
    viewModel { MedicineSearchViewModel(androidApplication(), get(), get(), get()) }
    // The dosage-form picker that the search sheet opens on a typed medicine name.
    viewModel { SelneRexViewModel(androidApplication()) }
    // The reception schedule sheet that the search sheet opens on a catalogue product (app.di6.ServiceFactory.2 kind 10).
    viewModel { ReceptionScheduleViewModel(androidApplication(), get(), get()) }

    // The time table of the stored reminders (app.di6.ServiceFactory 12, CoreServiceFactory 5): its view model with
    // the screen's arguments, over the reminders database; its router is the ReminderScheduler (CoreServiceFactory 4).
    single { SelneRexDependencies(get(), get(named("IoDispatcher")), get()) }
    viewModel { (args: TimeTableArgs) -> ScheduleViewModel(androidApplication(), get(), get(), get(), get(), args) }
    // The dosage sheet's view model over the stored reminder's id (app.actions.InvokeDispatcher 14's parameter).
    viewModel { (reminderId: Long) -> ReceptionScheduleViewModel2(reminderId, androidApplication(), get()) }
    // The intake sheet's view model over its time of taking (app.di6.ServiceFactory 13, SelneRexTimeTableIntakeAction 1's parameter).
    viewModel { (timeSlot: Long) -> MedicineRemindersViewModel(timeSlot, androidApplication(), get()) }
}
