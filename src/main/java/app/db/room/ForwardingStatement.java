/*
 * Wraps another SqliteStatement and forwards reads, binds and stepping to it unchanged. Closing is
 * the one exception, as it leaves the wrapped statement open.
 */
package app.db.room;

import sqlite.SqliteStatement;

public final class ForwardingStatement implements SqliteStatement {
    public final SqliteStatement delegate;

    public ForwardingStatement(SqliteStatement delegate) {
        this.delegate = delegate;
    }

    @Override // sqlite.SqliteStatement
    public final boolean getBoolean() {
        return this.delegate.getBoolean();
    }

    @Override // sqlite.SqliteStatement
    public final String getText(int index) {
        return this.delegate.getText(index);
    }

    @Override // sqlite.SqliteStatement
    public final void bindLong(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    @Override // sqlite.SqliteStatement
    public final void close() {
        // Closing the wrapper does not close the delegate: it only resets it and clears its
        // bindings. The underlying statement therefore stays open and is returned to a fresh state
        // with no bound values.
        SqliteStatement delegate = this.delegate;
        delegate.reset();
        delegate.clearBindings();
    }

    @Override // sqlite.SqliteStatement
    public final boolean step() {
        return this.delegate.step();
    }

    @Override // sqlite.SqliteStatement
    public final void bindNull(int index) {
        this.delegate.bindNull(index);
    }

    @Override // sqlite.SqliteStatement
    public final int getColumnCount() {
        return this.delegate.getColumnCount();
    }

    @Override // sqlite.SqliteStatement
    public final String getColumnName(int index) {
        return this.delegate.getColumnName(index);
    }

    @Override // sqlite.SqliteStatement
    public final long getLong(int index) {
        return this.delegate.getLong(index);
    }

    @Override // sqlite.SqliteStatement
    public final void clearBindings() {
        this.delegate.clearBindings();
    }

    @Override // sqlite.SqliteStatement
    public final boolean isNull(int index) {
        return this.delegate.isNull(index);
    }

    @Override // sqlite.SqliteStatement
    public final void reset() {
        this.delegate.reset();
    }

    @Override // sqlite.SqliteStatement
    public final void bindText(int index, String value) {
        // The getClass call throws NullPointerException on a null value before anything reaches
        // the delegate, so bindNull must be used for nulls.
        value.getClass();
        this.delegate.bindText(index, value);
    }
}
