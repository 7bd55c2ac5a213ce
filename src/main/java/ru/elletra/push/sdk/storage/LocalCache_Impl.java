/*
 * Defines the SQLite schema behind LocalCache on Room. The schema has seven tables: pushed
 * messages, their type and status lookup tables, and per-message extras. It also has the
 * MessageData view, which joins each message with its attributes and newest status.
 * createOpenHelper builds the callback Room uses to create, drop, open and validate the database,
 * and onOpen turns on the foreign key enforcement that the cascade and lookup rules rely on.
 * createInvalidationTracker tells observers which tables feed the view, clearAllTables empties
 * every table in one transaction, and each DAO getter lazily builds one DAO per kind, passing it
 * this database.
 */
package ru.elletra.push.sdk.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import dao.ExtraContentDao;
import dao.ExtraContentDao_Impl;
import dao.IconDao;
import dao.IconDao_Impl;
import dao.MessageAttributesDao;
import dao.MessageAttributesDao_Impl;
import dao.MessageDao;
import dao.MessageDao_Impl;
import dao.MessageTypeDao;
import dao.MessageTypeDao_Impl;
import dao.StatusDao;
import dao.StatusDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Concrete LocalCache whose schema, open callbacks and DAO getters are defined below.
 */
public final class LocalCache_Impl extends LocalCache {
    /**
     * Cached DAO instances stay null until their getter first runs. They are volatile so that a
     * thread seeing a non-null value outside the lock also sees a fully built object.
     */
    public volatile MessageDao _messageDao;

    public volatile MessageTypeDao _messageTypeDao;

    public volatile ExtraContentDao _extraContentDao;

    public volatile MessageAttributesDao _attributesDao;

    public volatile IconDao _iconDao;

    public volatile StatusDao _statusDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(31) passes schema version 31. The two strings after the delegate are the
        // identity hash, which equals the value createAllTables writes into room_master_table, and
        // the legacy hash. RoomOpenHelper uses both to decide whether the stored schema matches.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(31) {
            // SQLite lets messages name message_type before that table exists, because foreign
            // keys are only checked on writes. The view is created after all the tables it reads.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // messages.type points at message_type.name with NO ACTION. Since foreign keys are
                // on, a type row must exist before a message using it is inserted, and cannot
                // be removed while messages still use it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`notification_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `body` TEXT, `message_date` INTEGER, `content_available` INTEGER NOT NULL, `content` TEXT, `custom_data` TEXT, `type` INTEGER NOT NULL, FOREIGN KEY(`type`) REFERENCES `message_type`(`name`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // The unique index makes message_id a second key of messages. SQLite requires a
                // parent key to be unique or a primary key, so this index is what lets
                // extra_content, icon, message_attributes and message_status reference it.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_messages_message_id` ON `messages` (`message_id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_type` ON `messages` (`type`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `message_type` (`name` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                // With message_id as their primary key, extra_content, icon and message_attributes
                // each hold at most one row per message. CASCADE means deleting a message removes
                // those rows, and changing its message_id rewrites theirs.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `extra_content` (`message_id` TEXT NOT NULL, `mime_type` TEXT, `value` TEXT, PRIMARY KEY(`message_id`), FOREIGN KEY(`message_id`) REFERENCES `messages`(`message_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_extra_content_message_id` ON `extra_content` (`message_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `icon` (`message_id` TEXT NOT NULL, `url` TEXT, `value` TEXT, PRIMARY KEY(`message_id`), FOREIGN KEY(`message_id`) REFERENCES `messages`(`message_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_icon_message_id` ON `icon` (`message_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `message_attributes` (`message_id` TEXT NOT NULL, `classifier_id` TEXT, `classifier_name` TEXT, `is_important` INTEGER NOT NULL, `message_sent_date` INTEGER, PRIMARY KEY(`message_id`), FOREIGN KEY(`message_id`) REFERENCES `messages`(`message_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_message_attributes_message_id` ON `message_attributes` (`message_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `status` (`name` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                // A message can have several status rows, one per status name, because the key is
                // (message_id, status_name_internal). For example, rows (m1, 0) and (m1, 2) may
                // coexist, but a second (m1, 0) is rejected; every status_name_internal must exist
                // in status.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `message_status` (`message_id` TEXT NOT NULL, `is_sent` INTEGER NOT NULL DEFAULT false, `status_date_internal` INTEGER, `status_name_internal` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`message_id`, `status_name_internal`), FOREIGN KEY(`status_name_internal`) REFERENCES `status`(`name`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`message_id`) REFERENCES `messages`(`message_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_status_status_name_internal` ON `message_status` (`status_name_internal`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_status_message_id` ON `message_status` (`message_id`)");
                // For each message the view keeps the status row whose date equals the newest date
                // for that message. The INNER JOIN drops messages with no status row, while the
                // LEFT JOIN keeps messages without attributes, giving them null attribute columns.
                // A message whose status dates are all null is also dropped, since the subquery
                // then yields null and the equality never holds.
                _db.execSQL("CREATE VIEW `MessageData` AS SELECT m.*, c.classifier_id, c.classifier_name, c.is_important, c.message_sent_date, s.status_name_internal, s.status_date_internal FROM messages m LEFT JOIN message_attributes c ON m.message_id = c.message_id INNER JOIN message_status s ON m.message_id = s.message_id WHERE status_date_internal = (SELECT s2.status_date_internal FROM message_status s2 WHERE s.message_id = s2.message_id ORDER BY status_date_internal DESC LIMIT 1) ORDER BY message_date DESC");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash so that later opens can compare it with the one handed
                // to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d5e8e619d6ffde3c8d25a6778e54f58')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops every table and then the view, so an old or incompatible schema can be
                // rebuilt by createAllTables.
                _db.execSQL("DROP TABLE IF EXISTS `messages`");
                _db.execSQL("DROP TABLE IF EXISTS `message_type`");
                _db.execSQL("DROP TABLE IF EXISTS `extra_content`");
                _db.execSQL("DROP TABLE IF EXISTS `icon`");
                _db.execSQL("DROP TABLE IF EXISTS `message_attributes`");
                _db.execSQL("DROP TABLE IF EXISTS `status`");
                _db.execSQL("DROP TABLE IF EXISTS `message_status`");
                _db.execSQL("DROP VIEW IF EXISTS `MessageData`");
                // The null check covers a database with no callback list. Each registered callback
                // is told that the data was destroyed.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // RoomOpenHelper calls this after createAllTables on a fresh database, so
                // callbacks see the complete schema.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection in the base class before the tracker and callbacks
                // below use it.
                mDatabase = _db;
                // SQLite leaves foreign key enforcement off on each new connection, so it is
                // enabled at every open. Without it the CASCADE and NO ACTION clauses above would
                // have no effect.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares change tracking for the tables listed in createInvalidationTracker, so
                // that observers can be notified.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Called before migrations run; it removes full-text sync triggers from the
                // database.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares the stored schema with the expected one table by table, in this order with
            // the view last. At the first mismatch it returns a failure whose message shows both
            // the expected and the found description. Only when all seven tables and the view
            // match does it report success, so any schema change must be mirrored exactly here and
            // in createAllTables.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(11);
                // Column arguments are name, SQL type, not-null flag, position in the primary key
                // (0 when not part of it), default value, and where the definition came from.
                // notification_id is the only key column, at position 1.
                _columnsMessages.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 1, null, 1));
                _columnsMessages.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 0, null, 1));
                _columnsMessages.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsMessages.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
                _columnsMessages.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
                _columnsMessages.put("message_date", new TableInfo.Column("message_date", "INTEGER", false, 0, null, 1));
                _columnsMessages.put("content_available", new TableInfo.Column("content_available", "INTEGER", true, 0, null, 1));
                _columnsMessages.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsMessages.put("custom_data", new TableInfo.Column("custom_data", "TEXT", false, 0, null, 1));
                _columnsMessages.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                // ForeignKey arguments are referenced table, delete action, update action, local
                // columns and referenced columns. The index arguments below are name, unique flag
                // and columns.
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysMessages.add(new TableInfo.ForeignKey("message_type", "NO ACTION", "NO ACTION", Arrays.asList("type"), Arrays.asList("name")));
                final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(2);
                _indicesMessages.add(new TableInfo.Index("index_messages_message_id", true, Arrays.asList("message_id")));
                _indicesMessages.add(new TableInfo.Index("index_messages_type", false, Arrays.asList("type")));
                final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
                // TableInfo.read reads the columns, foreign keys and indices of the live table, so
                // a missing or altered table produces a description that fails the equals check.
                final TableInfo _existingMessages = TableInfo.read(_db, "messages");
                if (!_infoMessages.equals(_existingMessages)) {
                    return new RoomOpenHelper.ValidationResult(false, "messages(ru.elletra.push.sdk.model.push.Message).\n"
                            + " Expected:\n" + _infoMessages + "\n"
                            + " Found:\n" + _existingMessages);
                }
                // message_type is a single non-null INTEGER key column with no foreign keys or
                // indices; status below has the same shape.
                final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(1);
                _columnsChannel.put("name", new TableInfo.Column("name", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannel = new TableInfo("message_type", _columnsChannel, _foreignKeysChannel, _indicesChannel);
                final TableInfo _existingChannel = TableInfo.read(_db, "message_type");
                if (!_infoChannel.equals(_existingChannel)) {
                    return new RoomOpenHelper.ValidationResult(false, "message_type(ru.elletra.push.sdk.model.push.MessageType).\n"
                            + " Expected:\n" + _infoChannel + "\n"
                            + " Found:\n" + _existingChannel);
                }
                final HashMap<String, TableInfo.Column> _columnsExtraContent = new HashMap<String, TableInfo.Column>(3);
                _columnsExtraContent.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, 1));
                _columnsExtraContent.put("mime_type", new TableInfo.Column("mime_type", "TEXT", false, 0, null, 1));
                _columnsExtraContent.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysExtraContent = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysExtraContent.add(new TableInfo.ForeignKey("messages", "CASCADE", "CASCADE", Arrays.asList("message_id"), Arrays.asList("message_id")));
                final HashSet<TableInfo.Index> _indicesExtraContent = new HashSet<TableInfo.Index>(1);
                _indicesExtraContent.add(new TableInfo.Index("index_extra_content_message_id", true, Arrays.asList("message_id")));
                final TableInfo _infoExtraContent = new TableInfo("extra_content", _columnsExtraContent, _foreignKeysExtraContent, _indicesExtraContent);
                final TableInfo _existingExtraContent = TableInfo.read(_db, "extra_content");
                if (!_infoExtraContent.equals(_existingExtraContent)) {
                    return new RoomOpenHelper.ValidationResult(false, "extra_content(ru.elletra.push.sdk.model.content.ExtraContent).\n"
                            + " Expected:\n" + _infoExtraContent + "\n"
                            + " Found:\n" + _existingExtraContent);
                }
                final HashMap<String, TableInfo.Column> _columnsIcon = new HashMap<String, TableInfo.Column>(3);
                _columnsIcon.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, 1));
                _columnsIcon.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsIcon.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysIcon = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysIcon.add(new TableInfo.ForeignKey("messages", "CASCADE", "CASCADE", Arrays.asList("message_id"), Arrays.asList("message_id")));
                final HashSet<TableInfo.Index> _indicesIcon = new HashSet<TableInfo.Index>(1);
                _indicesIcon.add(new TableInfo.Index("index_icon_message_id", true, Arrays.asList("message_id")));
                final TableInfo _infoIcon = new TableInfo("icon", _columnsIcon, _foreignKeysIcon, _indicesIcon);
                final TableInfo _existingIcon = TableInfo.read(_db, "icon");
                if (!_infoIcon.equals(_existingIcon)) {
                    return new RoomOpenHelper.ValidationResult(false, "icon(ru.elletra.push.sdk.model.push.Icon).\n"
                            + " Expected:\n" + _infoIcon + "\n"
                            + " Found:\n" + _existingIcon);
                }
                final HashMap<String, TableInfo.Column> _columnsMessageAttributes = new HashMap<String, TableInfo.Column>(5);
                _columnsMessageAttributes.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, 1));
                _columnsMessageAttributes.put("classifier_id", new TableInfo.Column("classifier_id", "TEXT", false, 0, null, 1));
                _columnsMessageAttributes.put("classifier_name", new TableInfo.Column("classifier_name", "TEXT", false, 0, null, 1));
                _columnsMessageAttributes.put("is_important", new TableInfo.Column("is_important", "INTEGER", true, 0, null, 1));
                _columnsMessageAttributes.put("message_sent_date", new TableInfo.Column("message_sent_date", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessageAttributes = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysMessageAttributes.add(new TableInfo.ForeignKey("messages", "CASCADE", "CASCADE", Arrays.asList("message_id"), Arrays.asList("message_id")));
                final HashSet<TableInfo.Index> _indicesMessageAttributes = new HashSet<TableInfo.Index>(1);
                _indicesMessageAttributes.add(new TableInfo.Index("index_message_attributes_message_id", true, Arrays.asList("message_id")));
                final TableInfo _infoMessageAttributes = new TableInfo("message_attributes", _columnsMessageAttributes, _foreignKeysMessageAttributes, _indicesMessageAttributes);
                final TableInfo _existingMessageAttributes = TableInfo.read(_db, "message_attributes");
                if (!_infoMessageAttributes.equals(_existingMessageAttributes)) {
                    return new RoomOpenHelper.ValidationResult(false, "message_attributes(ru.elletra.push.sdk.model.push.MessageAttributes).\n"
                            + " Expected:\n" + _infoMessageAttributes + "\n"
                            + " Found:\n" + _existingMessageAttributes);
                }
                final HashMap<String, TableInfo.Column> _columnsStatus = new HashMap<String, TableInfo.Column>(1);
                _columnsStatus.put("name", new TableInfo.Column("name", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStatus = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStatus = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStatus = new TableInfo("status", _columnsStatus, _foreignKeysStatus, _indicesStatus);
                final TableInfo _existingStatus = TableInfo.read(_db, "status");
                if (!_infoStatus.equals(_existingStatus)) {
                    return new RoomOpenHelper.ValidationResult(false, "status(ru.elletra.push.sdk.model.status.Status).\n"
                            + " Expected:\n" + _infoStatus + "\n"
                            + " Found:\n" + _existingStatus);
                }
                final HashMap<String, TableInfo.Column> _columnsMessageStatus = new HashMap<String, TableInfo.Column>(4);
                _columnsMessageStatus.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, 1));
                // The defaults "false" and "0" for is_sent and status_name_internal must match the
                // DEFAULT clauses in the CREATE statement, or validation fails.
                _columnsMessageStatus.put("is_sent", new TableInfo.Column("is_sent", "INTEGER", true, 0, "false", 1));
                _columnsMessageStatus.put("status_date_internal", new TableInfo.Column("status_date_internal", "INTEGER", false, 0, null, 1));
                // Position 2 makes status_name_internal the second key column after message_id at
                // position 1, matching PRIMARY KEY(message_id, status_name_internal).
                _columnsMessageStatus.put("status_name_internal", new TableInfo.Column("status_name_internal", "INTEGER", true, 2, "0", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessageStatus = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysMessageStatus.add(new TableInfo.ForeignKey("status", "NO ACTION", "NO ACTION", Arrays.asList("status_name_internal"), Arrays.asList("name")));
                _foreignKeysMessageStatus.add(new TableInfo.ForeignKey("messages", "CASCADE", "CASCADE", Arrays.asList("message_id"), Arrays.asList("message_id")));
                final HashSet<TableInfo.Index> _indicesMessageStatus = new HashSet<TableInfo.Index>(2);
                _indicesMessageStatus.add(new TableInfo.Index("index_message_status_status_name_internal", false, Arrays.asList("status_name_internal")));
                _indicesMessageStatus.add(new TableInfo.Index("index_message_status_message_id", false, Arrays.asList("message_id")));
                final TableInfo _infoMessageStatus = new TableInfo("message_status", _columnsMessageStatus, _foreignKeysMessageStatus, _indicesMessageStatus);
                final TableInfo _existingMessageStatus = TableInfo.read(_db, "message_status");
                if (!_infoMessageStatus.equals(_existingMessageStatus)) {
                    return new RoomOpenHelper.ValidationResult(false, "message_status(ru.elletra.push.sdk.model.status.MessageStatus).\n"
                            + " Expected:\n" + _infoMessageStatus + "\n"
                            + " Found:\n" + _existingMessageStatus);
                }
                // The view is validated by comparing its stored SQL text with this string, so the
                // text must stay identical to the CREATE VIEW in createAllTables.
                final ViewInfo _infoMessageData = new ViewInfo("MessageData", "CREATE VIEW `MessageData` AS SELECT m.*, c.classifier_id, c.classifier_name, c.is_important, c.message_sent_date, s.status_name_internal, s.status_date_internal FROM messages m LEFT JOIN message_attributes c ON m.message_id = c.message_id INNER JOIN message_status s ON m.message_id = s.message_id WHERE status_date_internal = (SELECT s2.status_date_internal FROM message_status s2 WHERE s.message_id = s2.message_id ORDER BY status_date_internal DESC LIMIT 1) ORDER BY message_date DESC");
                final ViewInfo _existingMessageData = ViewInfo.read(_db, "MessageData");
                if (!_infoMessageData.equals(_existingMessageData)) {
                    return new RoomOpenHelper.ValidationResult(false, "MessageData(ru.elletra.push.sdk.model.push.MessageData).\n"
                            + " Expected:\n" + _infoMessageData + "\n"
                            + " Found:\n" + _existingMessageData);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9d5e8e619d6ffde3c8d25a6778e54f58", "8c022c575b3ea25b126176f7ec80e664");
        // The helper opens the database named in the configuration and routes create, upgrade and
        // open events to the callback above. The factory taken from the configuration decides
        // which SQLite implementation does the work.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables are mapped, since none of the tables here is a full-text table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
        // Tables the MessageData view reads from
        HashSet<String> _tables_1 = new HashSet<String>(3);
        _tables_1.add("messages");
        _tables_1.add("message_attributes");
        _tables_1.add("message_status");
        // The view is keyed in lower case. Observers of MessageData are notified when any of these
        // three tables change. The message_type and status tables do not trigger it.
        _viewTables.put("messagedata", _tables_1);
        // Lists all seven tables that observers can watch; a table name outside this list cannot
        // be tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "messages","message_type","extra_content","icon","message_attributes","status","message_status");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the deletes, checkpoint and VACUUM below
        // block.
        super.assertNotMainThread();
        // The writable database is fetched before the transaction so that the finally block can
        // checkpoint and vacuum it even when a delete fails.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Foreign key checks are deferred to commit, so this delete order cannot fail midway.
            // One example is clearing message_type and status while rows that point at them still exist
            // in the same transaction.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // Deleting messages also removes their rows in extra_content, icon, message_attributes
            // and message_status through the CASCADE keys. The later deletes then clear whatever
            // rows remain.
            _db.execSQL("DELETE FROM `messages`");
            _db.execSQL("DELETE FROM `message_type`");
            _db.execSQL("DELETE FROM `extra_content`");
            _db.execSQL("DELETE FROM `icon`");
            _db.execSQL("DELETE FROM `message_attributes`");
            _db.execSQL("DELETE FROM `message_status`");
            _db.execSQL("DELETE FROM `status`");
            // Without this call endTransaction rolls back, so an exception from any delete leaves
            // all tables as they were.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs only after the transaction ends: a FULL checkpoint writes the write-ahead log
            // back into the main file. VACUUM, which SQLite refuses inside a transaction, runs
            // only when no outer transaction is still open, and rebuilds the file to release the
            // freed space.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, so none of them needs a type converter supplied when
        // the database is built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
        _typeConvertersMap.put(MessageTypeDao.class, Collections.emptyList());
        _typeConvertersMap.put(ExtraContentDao.class, Collections.emptyList());
        _typeConvertersMap.put(MessageAttributesDao.class, Collections.emptyList());
        _typeConvertersMap.put(IconDao.class, Collections.emptyList());
        _typeConvertersMap.put(StatusDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public MessageDao getMessageDao() {
        // Double-checked locking: the unlocked read serves later calls without taking the lock.
        // The second check under the lock stops two racing threads from building two instances, so
        // every caller gets the same DAO.
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized(this) {
                if(_messageDao == null) {
                    _messageDao = new MessageDao_Impl(this);
                }
                return _messageDao;
            }
        }
    }

    @Override
    public StatusDao getStatusDao() {
        // Same lazy single-instance pattern as getMessageDao, cached in _statusDao.
        if (_statusDao != null) {
            return _statusDao;
        } else {
            synchronized(this) {
                if(_statusDao == null) {
                    _statusDao = new StatusDao_Impl(this);
                }
                return _statusDao;
            }
        }
    }

    @Override
    public MessageTypeDao getMessageTypeDao() {
        // Lazily builds the one MessageTypeDao; callers racing on the first call still share one
        // instance.
        if (_messageTypeDao != null) {
            return _messageTypeDao;
        } else {
            synchronized(this) {
                if(_messageTypeDao == null) {
                    _messageTypeDao = new MessageTypeDao_Impl(this);
                }
                return _messageTypeDao;
            }
        }
    }

    @Override
    public MessageAttributesDao getAttributesDao() {
        // Same pattern, cached in _attributesDao, which backs access to the message_attributes
        // data.
        if (_attributesDao != null) {
            return _attributesDao;
        } else {
            synchronized(this) {
                if(_attributesDao == null) {
                    _attributesDao = new MessageAttributesDao_Impl(this);
                }
                return _attributesDao;
            }
        }
    }

    @Override
    public ExtraContentDao getExtraContentDao() {
        // Same pattern for the extra content DAO; after the first call only the unlocked volatile
        // read runs.
        if (_extraContentDao != null) {
            return _extraContentDao;
        } else {
            synchronized(this) {
                if(_extraContentDao == null) {
                    _extraContentDao = new ExtraContentDao_Impl(this);
                }
                return _extraContentDao;
            }
        }
    }

    @Override
    public IconDao getIconDao() {
        // Last of the lazy getters; like the others it locks on this database instance, so first
        // calls of different getters wait for each other.
        if (_iconDao != null) {
            return _iconDao;
        } else {
            synchronized(this) {
                if(_iconDao == null) {
                    _iconDao = new IconDao_Impl(this);
                }
                return _iconDao;
            }
        }
    }
}
