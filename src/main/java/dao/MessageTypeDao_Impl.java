package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.elletra.push.sdk.model.push.MessageType;

/**
 * MessageTypeDao over LocalCache's message_type table, written by hand in the form Room generates
 * (the build runs no Room processor).
 */
public final class MessageTypeDao_Impl implements MessageTypeDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MessageType> __insertionAdapterOfMessageType;

    public MessageTypeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessageType = new EntityInsertionAdapter<MessageType>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `message_type` (`name`) VALUES (?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, MessageType entity) {
                stmt.bindLong(1, entity.getName());
            }
        };
    }

    @Override
    public long insert(MessageType type) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfMessageType.insertAndReturnId(type);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
