package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import ru.elletra.push.sdk.model.status.MessageStatus;
import ru.elletra.push.sdk.model.status.SubscriptionStatus;

/**
 * StatusDao over LocalCache's status and message_status tables, written by hand in the form Room
 * generates (the build runs no Room processor).
 */
public final class StatusDao_Impl implements StatusDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SubscriptionStatus> __insertionAdapterOfSubscriptionStatus;

    private final EntityInsertionAdapter<MessageStatus> __insertionAdapterOfMessageStatus;

    public StatusDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSubscriptionStatus = new EntityInsertionAdapter<SubscriptionStatus>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `status` (`name`) VALUES (?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SubscriptionStatus entity) {
                stmt.bindLong(1, entity.getName());
            }
        };
        this.__insertionAdapterOfMessageStatus = new EntityInsertionAdapter<MessageStatus>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `message_status` (`message_id`,`is_sent`,`status_date_internal`,`status_name_internal`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, MessageStatus entity) {
                MessageDao_Impl.bindString(stmt, 1, entity.getMessageId());
                stmt.bindLong(2, entity.isSent() ? 1 : 0);
                MessageDao_Impl.bindDate(stmt, 3, entity.getStatusDateInternal());
                stmt.bindLong(4, entity.getStatusNameInternal());
            }
        };
    }

    @Override
    public long insert(SubscriptionStatus status) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfSubscriptionStatus.insertAndReturnId(status);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(MessageStatus status) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfMessageStatus.insertAndReturnId(status);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int countSent(String messageId, int status) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM message_status WHERE message_id = ? AND status_name_internal = ? AND is_sent = 1", 2);
        MessageDao_Impl.bindString(_statement, 1, messageId);
        _statement.bindLong(2, status);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> getUndeliveredMessageIds() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT message_id FROM messages WHERE message_id NOT IN (SELECT message_id FROM message_status WHERE status_name_internal >= 1 AND is_sent = 1)", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
