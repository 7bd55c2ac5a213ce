package ru.zenvenix.data.database

import androidx.room.RoomDatabase
import app.storage.SchemaMigration

/**
 * The app's Room database ("app-database", schema version 3): saved notifications and the search
 * history. AppDatabase_Impl is its hand-written Room 2.6.1 implementation.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun notificationsDao(): NotificationsDao

    abstract fun suggestionDao(): SuggestionDao

    companion object {
        // Variant 0 rebuilds Notifications (text uid, icon column), any other drops DeliveryAddresses.
        @JvmField
        val migration1To2 = SchemaMigration(1, 2, 0)

        @JvmField
        val migration2To3 = SchemaMigration(2, 3, 1)
    }
}
