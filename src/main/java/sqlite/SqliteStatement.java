/*
 * Closable prepared statement: values are bound by index, the statement is stepped, and columns
 * are read by index. reset and clearBindings allow it to be run again.
 */
package sqlite;

public interface SqliteStatement extends AutoCloseable {
    void bindLong(int index, long value);

    void bindNull(int index);

    void bindText(int index, String value);

    void clearBindings();

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    String getText(int index);

    boolean isNull(int index);

    void reset();

    boolean step();

    // Reads the first column as a boolean.
    default boolean getBoolean() {
        // Any nonzero value, such as 2 or -1, gives true; only 0 gives false.
        return getLong(0) != 0L;
    }
}
