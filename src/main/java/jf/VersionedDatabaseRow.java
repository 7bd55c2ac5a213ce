package jf;

import android.content.ContentValues;

/**
 * A versioned value object that can be written as a database row.
 */
public interface VersionedDatabaseRow {
    ContentValues toContentValues();

    Long getVersion();
}
