package jf;

import android.content.ContentValues;

/**
 * A value object that can be written as a database row.
 */
public interface DatabaseRow {
    ContentValues toContentValues();
}
