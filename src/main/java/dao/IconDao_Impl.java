package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import ru.elletra.push.sdk.model.push.Icon;

/**
 * IconDao over LocalCache's icon table, written by hand in the form Room generates (the build
 * runs no Room processor).
 */
public final class IconDao_Impl implements IconDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Icon> __insertionAdapterOfIcon;

    public IconDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIcon = new EntityInsertionAdapter<Icon>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `icon` (`message_id`,`url`,`value`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Icon entity) {
                MessageDao_Impl.bindString(stmt, 1, entity.getMessageId());
                MessageDao_Impl.bindString(stmt, 2, entity.getUrl());
                MessageDao_Impl.bindString(stmt, 3, entity.getValue());
            }
        };
    }

    @Override
    public long insert(Icon icon) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfIcon.insertAndReturnId(icon);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Icon getIcon(String messageId) {
        __db.assertNotSuspendingTransaction();
        return query(messageId);
    }

    @Override
    public Single<Icon> getIconRx(String messageId) {
        return MessageDao_Impl.single(() -> query(messageId));
    }

    /** The row of messageId, or null when there is none. */
    private Icon query(String messageId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM icon WHERE message_id = ?", 1);
        MessageDao_Impl.bindString(_statement, 1, messageId);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (!_cursor.moveToFirst()) {
                return null;
            }
            return new Icon(MessageDao_Impl.readString(_cursor, "message_id"), MessageDao_Impl.readString(_cursor, "url"), MessageDao_Impl.readString(_cursor, "value"));
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
