/*
 * Callback run when acquiring a pooled connection times out. It builds a message naming the wanted
 * connection kind and dumps the writer and then the reader pool state into it. The error it raises
 * is then handled according to the pools' timeoutPolicy.
 */
package app.db.room;

import android.database.SQLException;

import app.utils.AppUtils;

import functions.Callback;

import common.Unit;

public final class PoolTimeoutAction implements Callback {
    public final boolean isReader;
    /**
     * Supplies both pool dumps and the timeoutPolicy that decides how the error is handled.
     */
    public final ViewModelFactory2 pools;

    public PoolTimeoutAction(ViewModelFactory2 viewModelFactory2, boolean z) {
        this.pools = viewModelFactory2;
        this.isReader = z;
    }

    @Override
    public final Object invoke() {
        String str;
        if (this.isReader) {
            str = "reader";
        } else {
            str = "writer";
        }
        // For a reader the text is "Timed out attempting to acquire a reader connection.", then a
        // blank line, "Writer pool:", the writer dump, "Reader pool:" and the reader dump.
        StringBuilder sb = new StringBuilder();
        sb.append("Timed out attempting to acquire a " + str + " connection.");
        sb.append("\n\nWriter pool:\n");

        ViewModelFactory2 viewModelFactory2 = this.pools;
        viewModelFactory2.writerPool.dumpState(sb);
        sb.append("Reader pool:");
        sb.append('\n');
        viewModelFactory2.readerPool.dumpState(sb);
        String msg = sb.toString();
        try {
            // The SQL error is raised with code 5 and the built message; the catch below handles
            // the SQLException it produces.
            AppUtils.throwSqlError(5, msg);
            throw null;
        } catch (SQLException e) {
            // Policy 1 rethrows the exception to the caller, 2 prints its stack trace, and any
            // other value ignores it; the last two both return Unit.
            int i2 = viewModelFactory2.timeoutPolicy;
            if (i2 == 1) {
                throw e;
            } else if (i2 == 2) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        }
    }
}
