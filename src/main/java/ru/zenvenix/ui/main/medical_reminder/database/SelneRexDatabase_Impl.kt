/*
 * Concrete Room database for the medicine reminder table. The helper built in createOpenHelper
 * calls the delegate hooks: it creates the table on first open, checks the stored columns against
 * the expected list when RoomOpenHelper asks, and sets up invalidation tracking on open so DAO
 * Flow queries re-emit after writes. One DAO instance is shared by all callers. clearAllTables
 * empties the table and compacts the file, and it must not run on the main thread.
 */
package ru.zenvenix.ui.main.medical_reminder.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.reminder.data.SelneRexDao_Impl

class SelneRexDatabase_Impl : SelneRexDatabase() {
    /**
     * lazy builds the DAO at most once, on first access, even if several threads ask for it at the
     * same time.
     */
    private val selneRexDaoLazy: Lazy<SelneRexDao> = lazy { SelneRexDao_Impl(this) }

    override fun getSelneRexDao(): SelneRexDao {
        return selneRexDaoLazy.value
    }

    /**
     * Deletes inside a transaction, then forces a full WAL checkpoint and a VACUUM so freed pages
     * go back to the file system. VACUUM is skipped while an outer transaction is still open,
     * because SQLite rejects VACUUM inside a transaction.
     */
    override fun clearAllTables() {
        // The name must match the entity's tableName. There are no foreign keys to handle.
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            db.execSQL("DELETE FROM `selneRexMedicine`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Only selneRexMedicine is observed. The empty maps mean there are no shadow tables and no
     * views, so only writes to this table notify Flow queries such as getAllReminders.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(
            this,
            LinkedHashMap<String, String>(),
            LinkedHashMap<String, Set<String>>(),
            "selneRexMedicine"
        )
    }

    // The schema of SelneRexOpenHelperDelegate (kind 0); the hashes must equal the one written
    // into room_master_table.
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // This version must equal the one in @Database; RoomOpenHelper compares it with the
        // on-disk version to choose between create, migrate and plain open.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `selneRexMedicine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT, `productName` TEXT NOT NULL, `isBundle` INTEGER NOT NULL, `imageUrl` TEXT, `imageRes` INTEGER, `dosageFormOrdinal` INTEGER, `dosageUnitOrdinal` INTEGER, `dosage` TEXT, `takingInterval` INTEGER, `startDateOfTaking` INTEGER NOT NULL, `duration` INTEGER, `ruleOrdinal` INTEGER, `dateTimeSlots` TEXT NOT NULL)")
                // The master table stores the identity hash, so a later open can check that the
                // file was built from this same schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e800874ce6913f595f5e5eff6b335b22')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `selneRexMedicine`")
                // The callback list may be null when none were registered; each registered
                // callback is told about the destructive drop.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The database reference and the tracker are set before the registered callbacks
                // run, so those callbacks get a database that already has invalidation tracking.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Removes any FTS sync triggers before migration steps change the tables.
                dropFtsSyncTriggers(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // The third argument is true exactly for NOT NULL columns, 1 in the fourth marks
                // the primary key column.
                val columns = LinkedHashMap<String, TableInfo.Column>()
                // Builds the expected 14 columns in declaration order; only id is marked as the
                // primary key.
                for ((name, type, notNull) in listOf(
                    Triple("id", "INTEGER", true), Triple("productId", "TEXT", false),
                    Triple("productName", "TEXT", true), Triple("isBundle", "INTEGER", true),
                    Triple("imageUrl", "TEXT", false), Triple("imageRes", "INTEGER", false),
                    Triple("dosageFormOrdinal", "INTEGER", false), Triple("dosageUnitOrdinal", "INTEGER", false),
                    Triple("dosage", "TEXT", false), Triple("takingInterval", "INTEGER", false),
                    Triple("startDateOfTaking", "INTEGER", true), Triple("duration", "INTEGER", false),
                    Triple("ruleOrdinal", "INTEGER", false), Triple("dateTimeSlots", "TEXT", true)
                )) {
                    columns[name] = TableInfo.Column(name, type, notNull, if (name == "id") 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
                }
                // The empty sets declare no foreign keys and no indices, so any foreign key or
                // index found on disk makes the two descriptions differ.
                val info = TableInfo("selneRexMedicine", columns, HashSet(), HashSet())
                // Reads the live columns, foreign keys and indices of the table from SQLite.
                val existing = TableInfo.read(db, "selneRexMedicine")
                // The message names the entity class, so a failure points at the type behind the
                // table.
                return if (info != existing) RoomOpenHelper.ValidationResult(false, "selneRexMedicine(ru.zenvenix.ui.main.medical_reminder.database.MedicineReminderMedicineEntity).\n Expected:\n$info\n Found:\n$existing") else RoomOpenHelper.ValidationResult(true, null)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}
        }, "e800874ce6913f595f5e5eff6b335b22", "1100b213dedea809eaf0fbcee7578421")
        // The platform helper receives the configured file name and the RoomOpenHelper callback,
        // which is how the delegate hooks above run on create, upgrade and open.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    /**
     * No auto-migration specs are needed, so the set is empty.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return LinkedHashSet()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val typeConverters = LinkedHashMap<Class<*>, List<Class<*>>>()
        // The DAO is listed with no converters, since every entity field is a Long, Int, Boolean
        // or String, which Room stores directly.
        typeConverters.put(SelneRexDao::class.java, emptyList())
        return typeConverters
    }

    /**
     * No auto-migrations exist for this schema.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }
}
