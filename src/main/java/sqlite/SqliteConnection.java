/*
 * Closable database connection that turns SQL text into statements and reports whether it is
 * closed.
 */
package sqlite;

public interface SqliteConnection extends AutoCloseable {
    boolean isClosed();

    SqliteStatement prepare(String sql);
}
