/*
 * Defines the app's Room database: it exposes the DAOs, holds a stepwise chain of schema
 * migrations from version 1 to 17, and builds the instance. When an older database.db is opened,
 * Room runs the registered migrations one after another. The builder's callbacks then copy two
 * values from a separate legacy SQLite file, read through a plain SQLiteOpenHelper: the selected
 * city and the push token. The city copy runs only when database.db is first created, while the
 * token copy runs on every open for as long as the legacy file exists.
 */
package com.quarovex.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import lm.IBasketDao
import lm.ICitiesDao
import lm.IClientStateDao
import lm.IOffersDao
import lm.IPharmaciesDao
import lm.IRemindsDao
import lm.ISearchRequestDao
import lm.IStoresDao
import lm.IStoresServicesDao
import lm.ISuggestionsDao

/**
 * Room supplies the bodies of the abstract DAO getters; callers get an instance from buildDatabase
 * rather than constructing one.
 */
abstract class GzDatabase : RoomDatabase() {

    abstract val citiesDao: ICitiesDao

    abstract val pharmaciesDao: IPharmaciesDao

    abstract val storesDao: IStoresDao

    abstract val basketDao: IBasketDao

    abstract val storesServicesDao: IStoresServicesDao

    abstract val searchRequestDao: ISearchRequestDao

    abstract val clientStateDao: IClientStateDao

    abstract val suggestionsDao: ISuggestionsDao

    abstract val offersDao: IOffersDao

    abstract val remindsDao: IRemindsDao

    /**
     * The migrations are private singletons shared by every buildDatabase call, and they are meant
     * to be registered together so every version from 1 up has a path to 17.
     */
    companion object {

        /**
         * The key column name is wrapped in backticks because KEY is an SQL keyword; IF NOT EXISTS
         * keeps the step from failing when the table is already there.
         */
        private val migrationOne = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS parameters (id INTEGER NOT NULL, `key` TEXT NOT NULL, value TEXT NOT NULL, is_deleted INTEGER NOT NULL, version INTEGER, PRIMARY KEY(id))")
            }
        }

        private val migrationTwo = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS socials (id INTEGER NOT NULL, name TEXT NOT NULL, icon TEXT NOT NULL, page_url TEXT NOT NULL, sort INTEGER NOT NULL, is_deleted INTEGER NOT NULL, version INTEGER, PRIMARY KEY(id))")
            }
        }

        private val migrationThree = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing city rows are discarded rather than copied, and the statement has no IF
                // EXISTS, so it fails if cities is absent.
                database.execSQL("DROP TABLE cities")
                database.execSQL("CREATE TABLE IF NOT EXISTS cities (id INTEGER NOT NULL, name TEXT NOT NULL, region_id INTEGER NOT NULL, timezone INTEGER NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, is_delivery INTEGER NOT NULL, version INTEGER, is_deleted INTEGER NOT NULL, PRIMARY KEY(id))")
            }
        }

        private val migrationForv5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Creates eight tables in one step; push_token uses the token text itself as
                // primary key, so each distinct token can be stored only once.
                database.execSQL("CREATE TABLE IF NOT EXISTS push_token (value TEXT NOT NULL, PRIMARY KEY(value))")
                database.execSQL("CREATE TABLE IF NOT EXISTS client (id INTEGER NOT NULL, name TEXT NOT NULL, patronymic TEXT NOT NULL, email TEXT NOT NULL, birth_date INTEGER, gender TEXT, phone TEXT NOT NULL, card_number TEXT, bonuses REAL NOT NULL, bonuses_inactive REAL NOT NULL, bonuses_expire INTEGER, bonuses_expire_count REAL NOT NULL, PRIMARY KEY(id))")
                database.execSQL("CREATE TABLE IF NOT EXISTS stores (id INTEGER NOT NULL, code TEXT, city_id INTEGER, name TEXT, address TEXT NOT NULL, phone TEXT, email TEXT, schedule TEXT, latitude REAL, longitude REAL, is_cashless INTEGER NOT NULL, is_around_the_clock INTEGER NOT NULL, sort INTEGER NOT NULL, is_deleted INTEGER NOT NULL, version INTEGER, chain_id INTEGER, PRIMARY KEY(id))")
                database.execSQL("CREATE TABLE IF NOT EXISTS stores_subway (store_id INTEGER NOT NULL, subway_id INTEGER NOT NULL, PRIMARY KEY(store_id, subway_id))")
                database.execSQL("CREATE TABLE IF NOT EXISTS subways (id INTEGER NOT NULL, name TEXT NOT NULL, color TEXT, city_id INTEGER NOT NULL, is_deleted INTEGER NOT NULL, version INTEGER, PRIMARY KEY(id))")
                database.execSQL("CREATE TABLE IF NOT EXISTS stores_chain (id INTEGER NOT NULL, name TEXT NOT NULL, image_url TEXT, info TEXT, version INTEGER NOT NULL, is_deleted INTEGER NOT NULL, PRIMARY KEY(id))")
                database.execSQL("CREATE TABLE IF NOT EXISTS favorite_stores (store_id INTEGER NOT NULL, version INTEGER, is_deleted INTEGER NOT NULL, is_synced INTEGER NOT NULL, PRIMARY KEY(store_id))")
                database.execSQL("CREATE TABLE IF NOT EXISTS consultations (id INTEGER NOT NULL, code TEXT NOT NULL, name TEXT NOT NULL, preview_descr TEXT, detail_descr_under TEXT NOT NULL, image_url TEXT, image_ratio REAL, is_main INTEGER NOT NULL, date_publish INTEGER NOT NULL, active_days INTEGER, sort INTEGER NOT NULL, version INTEGER NOT NULL, is_deleted INTEGER NOT NULL, PRIMARY KEY(id))")
            }
        }

        private val migrationForv6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Recreating client loses its stored row; the new schema makes email and the bonus
                // columns nullable.
                database.execSQL("DROP TABLE client")
                database.execSQL("CREATE TABLE IF NOT EXISTS client (id INTEGER NOT NULL, name TEXT NOT NULL, patronymic TEXT NOT NULL, email TEXT, birth_date INTEGER, gender TEXT, phone TEXT NOT NULL, card_number TEXT, bonuses REAL, bonuses_inactive REAL, bonuses_expire INTEGER, bonuses_expire_count REAL, PRIMARY KEY(id))")
            }
        }
        private val migrationForv7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Same drop-and-recreate pattern; this time name and patronymic become nullable,
                // and the previous client row is again discarded.
                database.execSQL("DROP TABLE client")
                database.execSQL("CREATE TABLE IF NOT EXISTS client (id INTEGER NOT NULL, name TEXT, patronymic TEXT, email TEXT, birth_date INTEGER, gender TEXT, phone TEXT NOT NULL, card_number TEXT, bonuses REAL, bonuses_inactive REAL, bonuses_expire INTEGER, bonuses_expire_count REAL, PRIMARY KEY(id))")
            }
        }

        private val migrationForv8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS offers (id INTEGER NOT NULL, code TEXT NOT NULL, name TEXT NOT NULL, date_publish INTEGER NOT NULL, date_active_string TEXT, active_days INTEGER, preview_descr TEXT, preview_image_url TEXT, preview_image_ratio REAL, detail_descr_under TEXT, detail_image_url TEXT, detail_image_ratio REAL, version INTEGER NOT NULL, is_main INTEGER NOT NULL, date_end_publish INTEGER, sort INTEGER NOT NULL, is_deleted INTEGER NOT NULL, PRIMARY KEY(id))")
            }
        }

        private val migrationForv9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Offer rows are deleted but the table is kept; offer_items is keyed on the pair
                // (offer_id, item_id), so one offer can link many items and each pair is stored
                // once.
                database.execSQL("DELETE FROM offers")
                database.execSQL("CREATE TABLE IF NOT EXISTS offer_items (offer_id INTEGER NOT NULL, item_id INTEGER NOT NULL, PRIMARY KEY(offer_id, item_id))")
            }
        }

        private val migrationForv10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS favorite_items (item_id INTEGER NOT NULL, version INTEGER, is_deleted INTEGER NOT NULL, PRIMARY KEY(item_id))")
                // Keyed on item_id alone, so the cart holds one quantity per item, not one row per
                // addition.
                database.execSQL("CREATE TABLE IF NOT EXISTS cart_items (item_id INTEGER NOT NULL, quantity INTEGER NOT NULL, PRIMARY KEY(item_id))")
                database.execSQL("CREATE TABLE IF NOT EXISTS suggestions (name TEXT NOT NULL, PRIMARY KEY(name))")
            }
        }

        private val migrationForv11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS remind_statuses (remind_id INTEGER NOT NULL, time_of_receipt INTEGER NOT NULL, status TEXT, PRIMARY KEY(remind_id))")
                // The isChecked column keeps camel case; entity mappings must use that exact name.
                database.execSQL("CREATE TABLE IF NOT EXISTS reminder_params (id INTEGER NOT NULL, name TEXT NOT NULL, type TEXT NOT NULL, isChecked INTEGER NOT NULL, PRIMARY KEY(id))")
                database.execSQL("CREATE TABLE IF NOT EXISTS reminds (id INTEGER NOT NULL, name TEXT NOT NULL, dosage TEXT NOT NULL, medication_type INTEGER NOT NULL, food_type INTEGER NOT NULL, date_start INTEGER NOT NULL, duration INTEGER NOT NULL, frequency INTEGER NOT NULL, medication_time TEXT NOT NULL, is_deleted INTEGER NOT NULL, version INTEGER, PRIMARY KEY(id))")
            }
        }

        private val migrationForv12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adding a nullable column needs no default; the following UPDATE then clears
                // version on every existing city row.
                database.execSQL("ALTER TABLE cities ADD COLUMN phone TEXT")
                database.execSQL("UPDATE cities SET version = NULL")
            }
        }

        private val migrationForv13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Only the rows are removed; the table and its columns from the previous step stay
                // in place.
                database.execSQL("DELETE FROM cities")
            }
        }

        private val migrationForv14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite cannot add a NOT NULL column such as code without a non-null default, so
                // the table is dropped and recreated, losing any rows.
                database.execSQL("DROP TABLE cities")
                database.execSQL("CREATE TABLE IF NOT EXISTS cities (id INTEGER NOT NULL, code TEXT NOT NULL, name TEXT NOT NULL, region_id INTEGER NOT NULL, timezone INTEGER NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, is_delivery INTEGER NOT NULL, version INTEGER, is_deleted INTEGER NOT NULL, phone TEXT, PRIMARY KEY(id))")
            }
        }

        private val migrationForv15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite requires a default when adding a NOT NULL column to an existing table;
                // every existing client and store row gets 0.
                database.execSQL("ALTER TABLE client ADD COLUMN was_date_changing INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE stores ADD COLUMN is_favorite_store INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val migrationForv16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE client ADD COLUMN is_electronic_receipt_enable INTEGER NOT NULL DEFAULT 0")
            }
        }

        // Rebuilds the client table without the patronymic column and adds advertiser columns to offers.
        private val migrationForv17 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite here cannot drop a column in place, so the table is copied into
                // client_new without patronymic, the old table is dropped and the new one is
                // renamed.
                database.execSQL("CREATE TABLE IF NOT EXISTS client_new (`id` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `birth_date` INTEGER, `gender` TEXT, `phone` TEXT NOT NULL, `card_number` TEXT, `bonuses` REAL, `bonuses_inactive` REAL, `bonuses_expire` INTEGER, `bonuses_expire_count` REAL, `was_date_changing` INTEGER NOT NULL, `is_electronic_receipt_enable` INTEGER, PRIMARY KEY(`id`))")
                // Copies every row column for column, so each client keeps its values except
                // patronymic, which is left behind.
                database.execSQL("INSERT INTO client_new (id, name, email, birth_date, gender, phone, card_number, bonuses, bonuses_inactive, bonuses_expire, bonuses_expire_count, was_date_changing, is_electronic_receipt_enable) SELECT id, name, email, birth_date, gender, phone, card_number, bonuses, bonuses_inactive, bonuses_expire, bonuses_expire_count, was_date_changing, is_electronic_receipt_enable FROM client")
                database.execSQL("DROP TABLE client")
                // The rename must follow the DROP, because the name client is taken until then.
                database.execSQL("ALTER TABLE client_new RENAME TO client")
                // Both columns are nullable with DEFAULT NULL, so existing offers get NULL for
                // advertiser and erid.
                database.execSQL("ALTER TABLE offers ADD COLUMN advertiser TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE offers ADD COLUMN erid TEXT DEFAULT NULL")
            }
        }

        // Copies the selected city from the legacy database, if it still exists.
        private fun migrateCurrentCity(context: Context, db: SupportSQLiteDatabase) {
            // The file check comes first because readableDatabase on SQLiteOpenHelper creates a
            // missing database, which would leave an empty legacy file behind.
            val previousVersion = context.getDatabasePath("gorzdrav_database.db").path
            if (!File(previousVersion).exists()) return
            val oldDbHelper = LegacyDatabaseHelper(context)
            val oldDb = oldDbHelper.readableDatabase
            try {
                // Reads all columns, and only the first row is used.
                val cursor = oldDb.query("current_city", null, null, null, null, null, null)
                if (cursor != null) cursor.use {
                    if (cursor.moveToFirst()) {
                        val currentCityId = cursor.getLong(cursor.getColumnIndex("city_id"))
                        // A stored id of -1 is not copied, so with -1 in the old table the new
                        // current_city stays empty.
                        if (currentCityId != -1L) {
                            val cv = ContentValues()
                            cv.put("city_id", currentCityId)
                            // CONFLICT_REPLACE overwrites any existing row that has the same key
                            // instead of failing.
                            db.insert("current_city", SQLiteDatabase.CONFLICT_REPLACE, cv)
                        }
                    }
                    cursor.close()
                }
            } catch (e: Throwable) {
                // Errors from querying or inserting are reported and printed but not rethrown, so
                // database creation goes on without the city.
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            } finally {
                // The legacy helper is closed whether the copy succeeded or not; opening it, above
                // the try, is not covered by the catch.
                oldDbHelper.close()
            }
        }

        // Copies the push token from the legacy database, if it still exists.
        private fun migratePushToken(context: Context, db: SupportSQLiteDatabase) {
            val previousVersion = context.getDatabasePath("gorzdrav_database.db").path
            if (!File(previousVersion).exists()) return
            val oldDbHelper = LegacyDatabaseHelper(context)
            val oldDb = oldDbHelper.readableDatabase
            try {
                // The same read-and-copy steps as for the city, but run from onOpen, so this
                // repeats every time the database is opened.
                val cursor = oldDb.query("push_token", null, null, null, null, null, null)
                if (cursor != null) cursor.use {
                    if (cursor.moveToFirst()) {
                        val currentCityId = cursor.getString(cursor.getColumnIndex("token"))
                        // A missing token is skipped and nothing is inserted.
                        if (currentCityId != null) {
                            val cv = ContentValues()
                            cv.put("value", currentCityId)
                            // Because value is the primary key, reinserting the same token on the
                            // next open replaces its own row, while a different token adds a
                            // second row.
                            db.insert("push_token", SQLiteDatabase.CONFLICT_REPLACE, cv)
                        }
                    }
                    cursor.close()
                }
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            } finally {
                oldDbHelper.close()
            }
        }

        /**
         * Each call builds a new instance; the file name differs from the legacy one, so both
         * files can exist side by side.
         */
        fun buildDatabase(context: Context): GzDatabase {
            return Room.databaseBuilder(
                context,
                GzDatabase::class.java,
                "database.db"
            )
                .addCallback(object : RoomDatabase.Callback() {
                    // Runs only when database.db is created fresh at the current version; in that
                    // case no migrations run.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        migrateCurrentCity(context, db)
                    }

                    // Runs after creation or migration on every open, so the token copy runs after
                    // the schema is already current.
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                        migratePushToken(context, db)
                    }
                })
                .addMigrations(migrationOne, migrationTwo, migrationThree, migrationForv5, migrationForv6, migrationForv7, migrationForv8, migrationForv9, migrationForv10, migrationForv11, migrationForv12, migrationForv13, migrationForv14, migrationForv15, migrationForv16, migrationForv17)
                .build()
        }

    }

    // Opens the database file of the previous app version for reading only.
    class LegacyDatabaseHelper(context: Context) : SQLiteOpenHelper(context, "gorzdrav_database.db", null, 28) {

        /**
         * The legacy schema is only read, so creation does nothing.
         */
        override fun onCreate(db: SQLiteDatabase) {}

        /**
         * A file older than version 28 is opened without any schema change.
         */
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    }

}
