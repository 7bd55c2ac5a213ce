package ru.zenvenix.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.storage.DaoFactory

/**
 * Room 2.6.1 implementation of AppDatabase, written by hand (no Room processor runs in this build)
 * from the schema of SelneRexOpenHelperDelegate kind 1: version 3, the same identity hashes.
 */
class AppDatabase_Impl : AppDatabase() {
    // One DAO of each kind, built on first use by DaoFactory (kind 0: notifications, else suggestions).
    private val notificationsDaoLazy: Lazy<NotificationsDao> = lazy { DaoFactory(this, 0).invoke() as NotificationsDao }
    private val suggestionDaoLazy: Lazy<SuggestionDao> = lazy { DaoFactory(this, 1).invoke() as SuggestionDao }

    override fun notificationsDao(): NotificationsDao = notificationsDaoLazy.value

    override fun suggestionDao(): SuggestionDao = suggestionDaoLazy.value

    override fun clearAllTables() {
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            db.execSQL("DELETE FROM `Notifications`")
            db.execSQL("DELETE FROM `suggestions`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(
            this,
            LinkedHashMap<String, String>(),
            LinkedHashMap<String, Set<String>>(),
            "Notifications",
            "suggestions"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(3) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Notifications` (`uid` TEXT NOT NULL, `text_title` TEXT NOT NULL, `text_body` TEXT NOT NULL, `icon` TEXT, `deeplink` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uid`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `suggestions` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bd6b598e52c245cb7307b6763d95982b')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `Notifications`")
                db.execSQL("DROP TABLE IF EXISTS `suggestions`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            // A Notifications mismatch returns before suggestions is checked.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val notifications = LinkedHashMap<String, TableInfo.Column>()
                for ((name, type, notNull) in listOf(
                    Triple("uid", "TEXT", true), Triple("text_title", "TEXT", true),
                    Triple("text_body", "TEXT", true), Triple("icon", "TEXT", false),
                    Triple("deeplink", "TEXT", false), Triple("timestamp", "INTEGER", true)
                )) {
                    notifications[name] = TableInfo.Column(name, type, notNull, if (name == "uid") 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
                }
                val infoNotifications = TableInfo("Notifications", notifications, HashSet(), HashSet())
                val existingNotifications = TableInfo.read(db, "Notifications")
                if (infoNotifications != existingNotifications) {
                    return RoomOpenHelper.ValidationResult(false, "Notifications(ru.zenvenix.data.database.entity.NotificationEntity).\n Expected:\n$infoNotifications\n Found:\n$existingNotifications")
                }
                val suggestions = LinkedHashMap<String, TableInfo.Column>()
                suggestions["name"] = TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                val infoSuggestions = TableInfo("suggestions", suggestions, HashSet(), HashSet())
                val existingSuggestions = TableInfo.read(db, "suggestions")
                return if (infoSuggestions != existingSuggestions) RoomOpenHelper.ValidationResult(false, "suggestions(ru.zenvenix.data.database.entity.HistorySearchSuggestion).\n Expected:\n$infoSuggestions\n Found:\n$existingSuggestions") else RoomOpenHelper.ValidationResult(true, null)
            }
        }, "bd6b598e52c245cb7307b6763d95982b", "80bc09b03bdba770df9001080f1e784a")
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = LinkedHashSet()

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val typeConverters = LinkedHashMap<Class<*>, List<Class<*>>>()
        typeConverters[NotificationsDao::class.java] = emptyList()
        typeConverters[SuggestionDao::class.java] = emptyList()
        return typeConverters
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()
}
