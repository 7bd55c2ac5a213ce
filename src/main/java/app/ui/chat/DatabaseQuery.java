/*
 * Table of unrelated one-argument functions chosen by kind. Case 0 passes agent entries through,
 * and cases 1 to 7 run fixed SQL on a SqliteConnection for notifications and search suggestions.
 * Cases 8 to 10 delegate to PaginationPresenter, and 11 and 12 pull text or status from client
 * chat entries. The middle cases read fields of send requests, wrappers and file states or return
 * Unit, and 25 onward convert between Measure and Dimension. Every argument is cast to the type
 * its case expects, so a mismatch throws ClassCastException.
 */
package app.ui.chat;

import app.callbacks.FileState;
import app.callbacks.UploadState;
import app.chat.send.SendRequest;
import app.chat.send.SendRequests;
import app.di5.Element;
import app.di5.Measure;
import app.util2.Dimension;
import chat.entry.AgentMessageEntry;
import chat.entry.ChatEntry;
import chat.entry.ClientMessageEntry;
import chat.entry.EntryWrapper;
import chat.entry.SendingMessageEntry;
import kotlin.Unit;
import dbutil.StatementUtil;
import diagnostics.Diagnostics;
import functions.Callback;
import functions.SuspendFunction2;
import pagination.PaginationPresenter;
import pagination.PaginationState;
import ru.zenvenix.data.database.entity.HistorySearchSuggestion;
import ru.zenvenix.data.database.entity.NotificationEntity;
import ru.zenvenix.ui.utils.design_components.counter.CounterView;
import sqlite.SqliteConnection;
import sqlite.SqliteStatement;
import java.util.ArrayList;

// Single-argument function whose behaviour (query, mapping or conversion) is selected by kind.
public final class DatabaseQuery implements SuspendFunction2 {
    /**
     * Fixed at construction; 0 to 28 pick a case, and any other value falls through to the
     * Measure-to-Dimension default.
     */
    public final int kind;

    public DatabaseQuery(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AgentMessageEntry agentMessageEntry = (AgentMessageEntry) obj;
                // A null entry throws NullPointerException; otherwise the entry is returned as is,
                // which is why agent textLiveData holds entries rather than strings.
                agentMessageEntry.getClass();
                return agentMessageEntry;
            }
            case 1: {
                SqliteConnection connection = (SqliteConnection) obj;
                connection.getClass();
                SqliteStatement statement = connection.prepare("DELETE FROM Notifications");
                try {
                    // One step executes the DELETE, and finally closes the statement whether the
                    // step succeeds or throws.
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                SqliteConnection connection = (SqliteConnection) obj;
                connection.getClass();
                SqliteStatement statement = connection.prepare("SELECT * FROM Notifications");
                try {
                    // Column indexes are resolved once, before the loop, so a missing column
                    // throws before any row is read.
                    int uidIndex = StatementUtil.columnIndexOrThrow(statement, "uid");
                    int titleIndex = StatementUtil.columnIndexOrThrow(statement, "text_title");
                    int bodyIndex = StatementUtil.columnIndexOrThrow(statement, "text_body");
                    int iconIndex = StatementUtil.columnIndexOrThrow(statement, "icon");
                    int deeplinkIndex = StatementUtil.columnIndexOrThrow(statement, "deeplink");
                    int timestampIndex = StatementUtil.columnIndexOrThrow(statement, "timestamp");
                    ArrayList arrayList = new ArrayList();
                    // step returns false after the last row, so an empty table yields an empty
                    // list, never null.
                    while (statement.step()) {
                        String uid = statement.getText(uidIndex);
                        String title = statement.getText(titleIndex);
                        String body = statement.getText(bodyIndex);
                        // icon and deeplink are read null-aware; uid, title and body are read as
                        // text directly.
                        String icon = statement.isNull(iconIndex) ? null : statement.getText(iconIndex);
                        String deeplink = statement.isNull(deeplinkIndex) ? null : statement.getText(deeplinkIndex);
                        long timestamp = statement.getLong(timestampIndex);
                        arrayList.add(new NotificationEntity(uid, title, body, icon, deeplink, timestamp));
                    }
                    statement.close();
                    return arrayList;
                } catch (Throwable error) {
                    statement.close();
                    throw error;
                }
            }
            case 3: {
                SqliteConnection connection = (SqliteConnection) obj;
                connection.getClass();
                SqliteStatement statement = connection.prepare("SELECT * FROM suggestions");
                try {
                    int nameIndex = StatementUtil.columnIndexOrThrow(statement, "name");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        arrayList.add(new HistorySearchSuggestion(statement.getText(nameIndex)));
                    }
                    statement.close();
                    return arrayList;
                } catch (Throwable error) {
                    statement.close();
                    throw error;
                }
            }
            case 4: {
                SqliteConnection connection = (SqliteConnection) obj;
                connection.getClass();
                SqliteStatement statement = connection.prepare("SELECT COUNT(*) FROM suggestions");
                try {
                    // The long count is narrowed to int, so 3 rows give 3; if step finds no row,
                    // the result is 0.
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 5: {
                SqliteConnection connection = (SqliteConnection) obj;
                connection.getClass();
                // Picks the single row with the lowest rowid.
                SqliteStatement statement = connection.prepare("SELECT rowid, * FROM suggestions ORDER BY rowid ASC LIMIT 1");
                try {
                    int nameIndex = StatementUtil.columnIndexOrThrow(statement, "name");
                    // An empty table returns null rather than throwing, and the statement is
                    // closed first.
                    if (!statement.step()) {
                        statement.close();
                        return null;
                    }
                    HistorySearchSuggestion historySearchSuggestion = new HistorySearchSuggestion(statement.getText(nameIndex));
                    statement.close();
                    return historySearchSuggestion;
                } catch (Throwable error) {
                    statement.close();
                    throw error;
                }
            }
            case 6: {
                SqliteConnection connection = (SqliteConnection) obj;
                connection.getClass();
                SqliteStatement statement = connection.prepare("DELETE FROM suggestions");
                try {
                    // Removes every suggestion row; the statement is closed in finally.
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 7: {
                SqliteConnection connection = (SqliteConnection) obj;
                connection.getClass();
                // Reads all suggestion names into a list the same way case 3 does.
                SqliteStatement statement = connection.prepare("SELECT * FROM suggestions");
                try {
                    int nameIndex = StatementUtil.columnIndexOrThrow(statement, "name");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        arrayList.add(new HistorySearchSuggestion(statement.getText(nameIndex)));
                    }
                    statement.close();
                    return arrayList;
                } catch (Throwable error) {
                    statement.close();
                    throw error;
                }
            }
            case 8:
                // Cases 8 to 10 hand the pagination state to PaginationPresenter and return its
                // result unchanged.
                return PaginationPresenter.isComplete((PaginationState) obj);
            case 9:
                return PaginationPresenter.startLoading((PaginationState) obj);
            case 10:
                return PaginationPresenter.resetState((PaginationState) obj);
            case 11: {
                ChatEntry chatEntry = (ChatEntry) obj;
                Object text = null;
                // Delivered and still-sending messages keep their text in different types; any
                // other entry is reported to Diagnostics and yields null.
                if (chatEntry instanceof ClientMessageEntry) {
                    text = ((ClientMessageEntry) chatEntry).message.getText();
                } else if (chatEntry instanceof SendingMessageEntry) {
                    text = ((SendingMessageEntry) chatEntry).message.getText();
                } else {
                    Diagnostics.report("There is unhandled type of client text message");
                }
                return text;
            }
            case 12: {
                ChatEntry chatEntry = (ChatEntry) obj;
                Object status = null;
                if (chatEntry instanceof ClientMessageEntry) {
                    // Delivered messages supply getStatus and sending ones supply getState, so the
                    // type of the result depends on the entry subtype.
                    status = ((ClientMessageEntry) chatEntry).message.getStatus();
                } else if (chatEntry instanceof SendingMessageEntry) {
                    status = ((SendingMessageEntry) chatEntry).message.getState();
                } else {
                    Diagnostics.report("There is unhandled type of client text message");
                }
                return status;
            }
            // Only a null string has an effect, by throwing NullPointerException; otherwise Unit
            // is returned.
            case 13:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            // A null Integer throws NullPointerException; otherwise Unit is returned.
            case 14: {
                ((Integer) obj).getClass();
                int defaultCount = CounterView.defaultCount;
                return Unit.INSTANCE;
            }
            case 15:
                // Cases 15 to 17 are three projections of a SendRequest, delegated to
                // SendRequests.
                return SendRequests.keyOf((SendRequest) obj);
            case 16:
                return SendRequests.labelOf((SendRequest) obj);
            case 17:
                return SendRequests.valueOf((SendRequest) obj);
            case 18:
                // A null wrapper throws NullPointerException when its entry field is read.
                return ((EntryWrapper) obj).entry;
            case 19: {
                FileState fileState = (FileState) obj;
                fileState.getClass();
                return fileState.getName();
            }
            case 20: {
                FileState fileState = (FileState) obj;
                fileState.getClass();
                return fileState.getSize();
            }
            case 21: {
                FileState fileState = (FileState) obj;
                fileState.getClass();
                return fileState.getMimeType();
            }
            case 22: {
                FileState fileState = (FileState) obj;
                fileState.getClass();
                // True only for an UploadState.Error; a null state gives false, because instanceof
                // is false for null.
                return Boolean.valueOf(fileState.getUploadState() instanceof UploadState.Error);
            }
            case 23: {
                Element element = (Element) obj;
                return Unit.INSTANCE;
            }
            // Runs the callback for its side effect, then returns Unit.
            case 24:
                ((Callback) obj).invoke();
                return Unit.INSTANCE;
            case 25:
                // Float 2.5f becomes Measure(2.5); case 26 unboxes an Integer such as 4 into
                // Measure's int constructor.
                return new Measure(((Float) obj).floatValue());
            case 26:
                return new Measure(((Integer) obj).intValue());
            case 27:
                // If value is fractional, the int cast truncates toward zero, so 3.7 becomes 3.
                return (int) ((Measure) obj).value;
            case 28: {
                Dimension dimension = (Dimension) obj;
                // Case 28 and the default copy value across in opposite directions, so applying
                // one after the other gives back the same number.
                return new Measure(dimension.value);
            }
            default: {
                // Every kind not matched above, negatives included, treats the argument as a
                // Measure.
                Measure measure = (Measure) obj;
                return new Dimension(measure.value);
            }
        }
    }
}
