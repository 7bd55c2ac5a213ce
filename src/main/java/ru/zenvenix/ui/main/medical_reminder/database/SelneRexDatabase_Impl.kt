package ru.zenvenix.ui.main.medical_reminder.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.reminder.data.SelneRexOpenHelperDelegate
import kotlin.reflect.KClass

class SelneRexDatabase_Impl : SelneRexDatabase() {
    /**
     * One shared DAO, built on first use.
     */
    private val selneRexDaoLazy: Lazy<SelneRexDao> = lazy { SelneRexDao_Impl(this) }

    override fun getSelneRexDao(): SelneRexDao {
        return selneRexDaoLazy.value
    }

    override fun clearAllTables() {
        // The name must match the entity's tableName. false means there are no foreign keys to
        // handle.
        performClear(false, "selneRexMedicine")
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Flow queries re-run when this table changes. The empty maps declare no shadow tables or
        // views.
        return InvalidationTracker(
            this,
            LinkedHashMap<String, String>(),
            LinkedHashMap<String, Set<String>>(),
            "selneRexMedicine"
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return SelneRexOpenHelperDelegate(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val typeConverters = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // No type converters are registered, so every entity field must be a type Room stores
        // directly.
        typeConverters.put(SelneRexDao::class, emptyList())
        return typeConverters
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }
}
