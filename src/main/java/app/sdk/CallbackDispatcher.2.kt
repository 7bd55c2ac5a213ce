package app.sdk

import analytics.ParameterBuilder
import analytics.ParameterMap
import app.events2.Disconnected
import datasource.DataSourceMarker
import dbutil.StatementUtil
import definition.BindingDefinition
import errors.ErrorFactory
import events.ChangeEvent
import app.di2.DefinitionFactory
import instances.FactoryProvider
import org.koin.core.instance.SingleInstanceFactory
import logging.AppLogger
import chat.entry.AgentMessageEntry
import chat.entry.ChatEntry
import chat.entry.ClientMessageEntry
import chat.entry.EmptyEntry
import messages.ErrorEvent
import chat.entry.PendingEntry
import chat.entry.PositionedEntry
import chat.entry.TypingEntry
import offers.OfferDetailsMarker
import offers.OfferListMarker
import offers.OfferMarker
import app.onboarding2.OnboardingManager
import overlay.OverlayController
import participants.ChatParticipant
import prefs.MigrationStep
import presentation.ChatItem
import presentation.ChatViewModel
import qualifiers.TypeKey
import registry.ScopeRoots
import reporting.Logger
import ru.zenvenix.ui.main.MainActivity
import ru.zenvenix.ui.main.catalog.catalog.model.BooleanParam
import ru.zenvenix.ui.main.catalog.catalog.model.FacetParam
import ru.zenvenix.ui.main.catalog.catalog.model.SelectParam
import ru.zenvenix.ui.main.medical_reminder.database.MedicineReminderMedicineEntity
import org.koin.core.module.Module
import screens.ScreenFactory
import sqlite.SqliteConnection
import storage.PreferencesSource
import updates.ChatUpdate

/**
 * The rest of [CallbackDispatcher.invoke]: ids 0 to 21, whose bodies need classes that are still out of the
 * build (this file is on out-of-build.txt). Each branch goes back into CallbackDispatcher when its classes
 * come in.
 */
internal fun CallbackDispatcher.invokeRest(p1: Any?): Any? {
        when (id) {
            0 -> {
                return (p1 as Disconnected).primaryKey
            }
            1 -> {
                return (p1 as Disconnected).secondaryKey
            }
            2 -> {
                return (p1 as AgentMessageEntry).text()
            }
            // Logs the given UUID under a fixed tag and returns Unit.
            3 -> {
                val uuid = p1 as String
                AppLogger.tag("GALVENOR_TAG")
                AppLogger.log("GalvenorDeviceUUID: ".concat(uuid))
                return Unit
            }
            // Registers five singleton bindings in the root scope. It then registers one binding
            // under the MainActivity qualifier, wrapped in FactoryProvider instead of
            // SingletonProvider.
            4 -> {
                val scope = p1 as Module
                val factory = DefinitionFactory(26)
                val kClass = DataSourceMarker::class
                val rootScope = ScopeRoots.root
                val beanDefinition = BindingDefinition(rootScope, kClass, null, factory, 1)
                scope.indexPrimaryType(SingleInstanceFactory(beanDefinition))

                val factory2 = DefinitionFactory(27)
                val kClass2 = OfferMarker::class
                val beanDefinition2 = BindingDefinition(rootScope, kClass2, null, factory2, 1)
                scope.indexPrimaryType(SingleInstanceFactory(beanDefinition2))

                val factory3 = DefinitionFactory(28)
                val kClass3 = OfferListMarker::class
                val beanDefinition3 = BindingDefinition(rootScope, kClass3, null, factory3, 1)
                scope.indexPrimaryType(SingleInstanceFactory(beanDefinition3))

                val factory4 = DefinitionFactory(29)
                val kClass4 = OfferDetailsMarker::class
                val beanDefinition4 = BindingDefinition(rootScope, kClass4, null, factory4, 1)
                scope.indexPrimaryType(SingleInstanceFactory(beanDefinition4))

                val factory5 = ScreenFactory(0)
                val kClass5 = OnboardingManager::class
                val beanDefinition5 = BindingDefinition(rootScope, kClass5, null, factory5, 1)
                scope.indexPrimaryType(SingleInstanceFactory(beanDefinition5))

                val kClass6 = MainActivity::class
                val scopeQualifier = TypeKey(kClass6)
                val factory6 = ScreenFactory(1)
                val kClass7 = OverlayController::class
                val beanDefinition6 = BindingDefinition(scopeQualifier, kClass7, null, factory6, 3)
                scope.addFactory(FactoryProvider(beanDefinition6))
                // Records the MainActivity qualifier in the session's scope keys after its binding
                // is added.
                scope.scopeKeys.add(scopeQualifier)
                return Unit
            }
            // Ids 5 and 6 run the same query. Every row of selneRexMedicine is read, and an
            // empty table gives an empty list.
            5, 6 -> {
                val db = p1 as SqliteConnection
                val statement = db.prepare("SELECT * FROM selneRexMedicine")
                try {
                    // Indices are looked up once, before the loop. A missing column throws before
                    // any row is read, and the finally block still closes the statement.
                    val columnIndexId = StatementUtil.columnIndexOrThrow(statement, "id")
                    val columnIndexProductId = StatementUtil.columnIndexOrThrow(statement, "productId")
                    val columnIndexProductName = StatementUtil.columnIndexOrThrow(statement, "productName")
                    val columnIndexIsBundle = StatementUtil.columnIndexOrThrow(statement, "isBundle")
                    val columnIndexImageUrl = StatementUtil.columnIndexOrThrow(statement, "imageUrl")
                    val columnIndexImageRes = StatementUtil.columnIndexOrThrow(statement, "imageRes")
                    val columnIndexDosageFormOrdinal = StatementUtil.columnIndexOrThrow(statement, "dosageFormOrdinal")
                    val columnIndexDosageUnitOrdinal = StatementUtil.columnIndexOrThrow(statement, "dosageUnitOrdinal")
                    val columnIndexDosage = StatementUtil.columnIndexOrThrow(statement, "dosage")
                    val columnIndexTakingInterval = StatementUtil.columnIndexOrThrow(statement, "takingInterval")
                    val columnIndexStartDateOfTaking = StatementUtil.columnIndexOrThrow(statement, "startDateOfTaking")
                    val columnIndexDuration = StatementUtil.columnIndexOrThrow(statement, "duration")
                    val columnIndexRuleOrdinal = StatementUtil.columnIndexOrThrow(statement, "ruleOrdinal")
                    val columnIndexDateTimeSlots = StatementUtil.columnIndexOrThrow(statement, "dateTimeSlots")

                    val result = mutableListOf<MedicineReminderMedicineEntity>()
                    while (statement.step()) {
                        val id = statement.getLong(columnIndexId)
                        // Nullable columns are checked with isNull before reading. id,
                        // productName, isBundle, startDateOfTaking and dateTimeSlots are read
                        // without that check.
                        val productId = if (statement.isNull(columnIndexProductId)) null else statement.getText(columnIndexProductId)
                        val productName = statement.getText(columnIndexProductName)
                        // The flag is stored as an integer, so any non-zero value reads as true.
                        val isBundle = statement.getLong(columnIndexIsBundle).toInt() != 0
                        val imageUrl = if (statement.isNull(columnIndexImageUrl)) null else statement.getText(columnIndexImageUrl)
                        val imageRes = if (statement.isNull(columnIndexImageRes)) null else statement.getLong(columnIndexImageRes).toInt()
                        val dosageFormOrdinal = if (statement.isNull(columnIndexDosageFormOrdinal)) null else statement.getLong(columnIndexDosageFormOrdinal).toInt()
                        val dosageUnitOrdinal = if (statement.isNull(columnIndexDosageUnitOrdinal)) null else statement.getLong(columnIndexDosageUnitOrdinal).toInt()
                        val dosage = if (statement.isNull(columnIndexDosage)) null else statement.getText(columnIndexDosage)
                        val takingInterval = if (statement.isNull(columnIndexTakingInterval)) null else statement.getLong(columnIndexTakingInterval).toInt()
                        val startDateOfTaking = statement.getLong(columnIndexStartDateOfTaking)
                        val duration = if (statement.isNull(columnIndexDuration)) null else statement.getLong(columnIndexDuration).toInt()
                        val ruleOrdinal = if (statement.isNull(columnIndexRuleOrdinal)) null else statement.getLong(columnIndexRuleOrdinal).toInt()
                        val dateTimeSlots = statement.getText(columnIndexDateTimeSlots)
                        result.add(
                            MedicineReminderMedicineEntity(
                                id,
                                productId,
                                productName,
                                isBundle,
                                imageUrl,
                                imageRes,
                                dosageFormOrdinal,
                                dosageUnitOrdinal,
                                dosage,
                                takingInterval,
                                startDateOfTaking,
                                duration,
                                ruleOrdinal,
                                dateTimeSlots
                            )
                        )
                    }
                    return result
                } finally {
                    // Runs whether the loop finishes or throws, so the statement is never left
                    // open.
                    statement.close()
                }
            }
            7 -> {
                // This branch always throws and never returns a value.
                throw ErrorFactory.fromValue(p1)
            }
            8 -> {
                return (p1 as ClientMessageEntry).text()
            }
            9 -> {
                // A null entry is logged as unhandled and returns null instead of throwing.
                val entry = p1 as ClientMessageEntry?
                if (entry != null) {
                    return entry.message.toMessage()
                }
                Logger.log("There is unhandled type of client text message")
                return null
            }
            10 -> {
                return FacetParam.idOfSelect(p1 as SelectParam)
            }
            11 -> {
                return FacetParam.idOfBoolean(p1 as BooleanParam)
            }
            12 -> {
                // Returns ChangeEvent(true) for any MigrationStep; any other type throws at the
                // cast.
                p1 as MigrationStep
                PreferencesSource::class.simpleName
                android.os.Process.myPid()
                return ChangeEvent(true)
            }
            13 -> {
                return ChatViewModel.mapItem(p1 as ChatItem)
            }
            14 -> {
                return ChatViewModel.mapUpdate(p1 as ChatUpdate.UpdateBuilder)
            }
            15 -> {
                return ChatViewModel.mapItemState(p1 as ChatItem)
            }
            16 -> {
                return ChatViewModel.mapItemPreview(p1 as ChatItem)
            }
            17 -> {
                val status = (p1 as ErrorEvent).status()
                // True for an EmptyEntry status or for TypingEntry.SECOND.
                return status is EmptyEntry || status == TypingEntry.SECOND
            }
            18 -> {
                // Accepts null and returns null for it.
                val chatParticipant = p1 as ChatParticipant?
                if (chatParticipant != null) {
                    return chatParticipant.getName()
                }
                return null
            }
            19 -> {
                val status = (p1 as ErrorEvent).status()
                // Same check as id 17, except that it tests for PendingEntry instead of
                // EmptyEntry.
                return status is PendingEntry || status == TypingEntry.SECOND
            }
            20 -> {
                // A non-numeric id counts as 0, which gives false; only a negative numeric id
                // returns true.
                val b = (p1 as ErrorEvent).id()
                var timestamp = 0L
                try {
                    timestamp = b.toLong()
                } catch (e: NumberFormatException) {
                }
                return timestamp < 0L
            }
            21 -> {
                // The first matching type check wins, so a value matching several types uses the
                // earliest branch. The fallback is the current time in seconds, not milliseconds.
                return when (val error = p1 as ErrorEvent) {
                    is AgentMessageEntry -> error.message.timestamp()
                    is ClientMessageEntry -> error.message.timestamp()
                    is PositionedEntry -> error.message.createdAt()
                    is ChatEntry -> error.message.sentAt()
                    else -> System.currentTimeMillis() / 1000
                }
            }
            else -> return Unit
        }
}
