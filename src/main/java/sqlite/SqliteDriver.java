/*
 * Opens database connections by path and reports whether it is open.
 */
package sqlite;

public interface SqliteDriver {
    SqliteConnection connect(String path);

    boolean isOpen();
}
