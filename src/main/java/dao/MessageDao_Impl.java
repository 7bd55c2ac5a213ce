package dao;

import android.database.Cursor;

import java.io.IOException;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import ru.elletra.push.sdk.model.push.Message;
import ru.elletra.push.sdk.model.push.MessageData;

/**
 * MessageDao over LocalCache's messages table and MessageData view, written by hand in the form
 * Room generates (the build runs no Room processor). Dates are stored as epoch milliseconds. The
 * static helpers are shared by the other DAO implementations of the cache.
 */
public final class MessageDao_Impl implements MessageDao {
    /** The view's observers are told of changes to these tables. */
    private static final String[] TABLES = new String[]{"messages", "message_attributes", "message_status"};

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

    public MessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `messages` (`notification_id`,`message_id`,`title`,`subtitle`,`body`,`message_date`,`content_available`,`content`,`custom_data`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Message entity) {
                stmt.bindLong(1, entity.getNotificationId());
                bindString(stmt, 2, entity.getMessageId());
                bindString(stmt, 3, entity.getTitle());
                bindString(stmt, 4, entity.getSubtitle());
                bindString(stmt, 5, entity.getBody());
                bindDate(stmt, 6, entity.getMessageDate());
                stmt.bindLong(7, entity.isContentAvailable() ? 1 : 0);
                bindString(stmt, 8, entity.getContent());
                bindString(stmt, 9, entity.getCustomData());
                stmt.bindLong(10, entity.getType());
            }
        };
    }

    @Override
    public LiveData<List<MessageData>> getAllMessages() {
        return __db.getInvalidationTracker().createLiveData(TABLES, false, () -> query("SELECT * FROM MessageData", 0, _statement -> { }, this::readMessages));
    }

    @Override
    public Observable<List<MessageData>> getAllMessagesRx() {
        return observable(__db, TABLES, () -> query("SELECT * FROM MessageData", 0, _statement -> { }, this::readMessages));
    }

    @Override
    public LiveData<List<MessageData>> getLastMessages(int limit) {
        return __db.getInvalidationTracker().createLiveData(TABLES, false, () -> query("SELECT * FROM MessageData LIMIT ?", 1, _statement -> {
            _statement.bindLong(1, limit);
        }, this::readMessages));
    }

    @Override
    public Observable<List<MessageData>> getLastMessagesRx(int limit) {
        return observable(__db, TABLES, () -> query("SELECT * FROM MessageData LIMIT ?", 1, _statement -> {
            _statement.bindLong(1, limit);
        }, this::readMessages));
    }

    @Override
    public LiveData<List<MessageData>> getLastMessagesAfter(String messageId, int limit) {
        return __db.getInvalidationTracker().createLiveData(TABLES, false, () -> query("SELECT * FROM MessageData WHERE message_date < (SELECT message_date FROM messages WHERE message_id = ?) LIMIT ?", 2, _statement -> {
            bindString(_statement, 1, messageId);
            _statement.bindLong(2, limit);
        }, this::readMessages));
    }

    @Override
    public Observable<List<MessageData>> getLastMessagesAfterRx(String messageId, int limit) {
        return observable(__db, TABLES, () -> query("SELECT * FROM MessageData WHERE message_date < (SELECT message_date FROM messages WHERE message_id = ?) LIMIT ?", 2, _statement -> {
            bindString(_statement, 1, messageId);
            _statement.bindLong(2, limit);
        }, this::readMessages));
    }

    @Override
    public LiveData<List<MessageData>> getLastMessagesByDate(Date fromDate, Date toDate) {
        return __db.getInvalidationTracker().createLiveData(TABLES, false, () -> query("SELECT * FROM MessageData WHERE message_date BETWEEN ? AND ?", 2, _statement -> {
            bindDate(_statement, 1, fromDate);
            bindDate(_statement, 2, toDate);
        }, this::readMessages));
    }

    @Override
    public Observable<List<MessageData>> getLastMessagesByDateRx(Date fromDate, Date toDate) {
        return observable(__db, TABLES, () -> query("SELECT * FROM MessageData WHERE message_date BETWEEN ? AND ?", 2, _statement -> {
            bindDate(_statement, 1, fromDate);
            bindDate(_statement, 2, toDate);
        }, this::readMessages));
    }

    @Override
    public LiveData<List<MessageData>> getLastMessagesByDateAfter(Date fromDate) {
        return __db.getInvalidationTracker().createLiveData(TABLES, false, () -> query("SELECT * FROM MessageData WHERE message_date >= ?", 1, _statement -> {
            bindDate(_statement, 1, fromDate);
        }, this::readMessages));
    }

    @Override
    public Observable<List<MessageData>> getLastMessagesByDateAfterRx(Date fromDate) {
        return observable(__db, TABLES, () -> query("SELECT * FROM MessageData WHERE message_date >= ?", 1, _statement -> {
            bindDate(_statement, 1, fromDate);
        }, this::readMessages));
    }

    @Override
    public LiveData<MessageData> getMessage(String messageId) {
        return __db.getInvalidationTracker().createLiveData(TABLES, false, () -> query("SELECT * FROM MessageData WHERE message_id = ?", 1, _statement -> {
            bindString(_statement, 1, messageId);
        }, this::readMessage));
    }

    @Override
    public Single<MessageData> getMessageRx(String messageId) {
        return single(() -> query("SELECT * FROM MessageData WHERE message_id = ?", 1, _statement -> {
            bindString(_statement, 1, messageId);
        }, this::readMessage));
    }

    @Override
    public LiveData<Integer> getUnreadMessagesCount() {
        return __db.getInvalidationTracker().createLiveData(TABLES, false, () -> query("SELECT COUNT(*) FROM MessageData WHERE status_name_internal < 2", 0, _statement -> { }, this::readCount));
    }

    @Override
    public Observable<Integer> getUnreadMessagesCountRx() {
        return observable(__db, TABLES, () -> query("SELECT COUNT(*) FROM MessageData WHERE status_name_internal < 2", 0, _statement -> { }, this::readCount));
    }

    @Override
    public void deleteMessage(String messageId) {
        execute("DELETE FROM messages WHERE message_id = ?", _stmt -> bindString(_stmt, 1, messageId));
    }

    @Override
    public void deleteAllMessages() {
        execute("DELETE FROM messages", _stmt -> { });
    }

    @Override
    public void deleteMessagesBefore(Date date) {
        execute("DELETE FROM messages WHERE message_date < ?", _stmt -> bindDate(_stmt, 1, date));
    }

    @Override
    public void keepLastMessages(int quantity) {
        execute("DELETE FROM messages WHERE message_id NOT IN (SELECT message_id FROM messages ORDER BY message_date DESC LIMIT ?)", _stmt -> _stmt.bindLong(1, quantity));
    }

    @Override
    public List<String> getNotReadMessageIds() {
        __db.assertNotSuspendingTransaction();
        return query("SELECT message_id FROM MessageData WHERE status_name_internal < 2", 0, _statement -> { }, _cursor -> {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
            }
            return _result;
        });
    }

    @Override
    public long insert(Message message) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfMessage.insertAndReturnId(message);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    private interface Binder {
        void bind(SupportSQLiteProgram statement);
    }

    private interface Reader<T> {
        T read(Cursor cursor);
    }

    private <T> T query(String sql, int argCount, Binder binder, Reader<T> reader) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, argCount);
        binder.bind(_statement);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return reader.read(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /** Runs the write {@code sql}, its arguments set by {@code binder}, in a transaction. */
    private void execute(String sql, Binder binder) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        try {
            binder.bind(_stmt);
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            try {
                _stmt.close();
            } catch (IOException ignored) {
            }
        }
    }

    private List<MessageData> readMessages(Cursor cursor) {
        final List<MessageData> _result = new ArrayList<MessageData>(cursor.getCount());
        while (cursor.moveToNext()) {
            _result.add(toMessageData(cursor));
        }
        return _result;
    }

    private MessageData readMessage(Cursor cursor) {
        return cursor.moveToFirst() ? toMessageData(cursor) : null;
    }

    private Integer readCount(Cursor cursor) {
        return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : null;
    }

    private static MessageData toMessageData(Cursor c) {
        return new MessageData(c.getInt(c.getColumnIndexOrThrow("notification_id")), readString(c, "message_id"),
                readString(c, "title"), readString(c, "subtitle"), readString(c, "body"), readDate(c, "message_date"),
                readBoolean(c, "content_available"), readString(c, "content"), readString(c, "custom_data"),
                c.getInt(c.getColumnIndexOrThrow("type")), readString(c, "classifier_id"),
                readString(c, "classifier_name"), readBoolean(c, "is_important"), readDate(c, "message_sent_date"),
                c.getInt(c.getColumnIndexOrThrow("status_name_internal")), readDate(c, "status_date_internal"));
    }

    static void bindString(SupportSQLiteProgram statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    static void bindDate(SupportSQLiteProgram statement, int index, Date value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.getTime());
        }
    }

    static String readString(Cursor cursor, String column) {
        final int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    static Date readDate(Cursor cursor, String column) {
        final int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : new Date(cursor.getLong(index));
    }

    static boolean readBoolean(Cursor cursor, String column) {
        final int index = cursor.getColumnIndexOrThrow(column);
        return !cursor.isNull(index) && cursor.getInt(index) != 0;
    }

    /** One query result; a query that finds no row fails the Single, as Room's Rx queries do. */
    static <T> Single<T> single(Callable<T> query) {
        return Single.fromCallable(() -> {
            final T result = query.call();
            if (result == null) {
                throw new IllegalStateException("Query returned empty result set");
            }
            return result;
        });
    }

    /** The query's result now and again after each change to the tables, until disposed. */
    static <T> Observable<T> observable(RoomDatabase db, String[] tables, Callable<T> query) {
        return Observable.<T>create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
                @Override
                public void onInvalidated(Set<String> changed) {
                    try {
                        final T result = query.call();
                        if (result != null) {
                            emitter.onNext(result);
                        }
                    } catch (Exception e) {
                        emitter.tryOnError(e);
                    }
                }
            };
            db.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> db.getInvalidationTracker().removeObserver(observer));
            final T result = query.call();
            if (result != null) {
                emitter.onNext(result);
            }
        }).subscribeOn(Schedulers.from(db.getQueryExecutor()));
    }
}
