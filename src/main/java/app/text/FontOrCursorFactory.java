/*
 * Four-argument callback whose kind picks between resolving a Typeface for an ActivityHelper and
 * creating an SQLiteCursor for a DeliveryType. The target and all arguments are cast unchecked, so
 * a kind that does not match the target, or arguments of other types, throw ClassCastException.
 */
package app.text;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import core.BuyOneClickContinuation;

import database.DeliveryType;

import app.font.FontFamilies;
import font.FontFamilyResolver;
import app.font.FontLoader;
import app.font.FontResult;
import app.font.FontStyle;
import font.FontSynthesis;
import font.FontWeight;
import app.font.StaticFontResult;

import functions.BiArgAction;

import java.util.Objects;

import sqlite.StateObserverListener;

/**
 * Kind 0 resolves a typeface for the target; any other kind acts as a cursor factory
 * that binds the query before creating the cursor.
 */
public final class FontOrCursorFactory implements BiArgAction {
    public final int kind;
    public final Object target;

    public FontOrCursorFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Typeface invoke;
        switch (this.kind) {
            case 0:
                ActivityHelper activityHelper = (ActivityHelper) this.target;
                FontFamilies fontFamilies = (FontFamilies) p1;
                FontWeight fontWeight = (FontWeight) p2;
                FontStyle fontStyle = (FontStyle) p3;
                FontSynthesis fontSynthesis = (FontSynthesis) p4;
                // The resolver is cast to FontLoader, and style and synthesis are passed as their
                // raw int values.
                FontFamilyResolver resolver = activityHelper.fontFamilyResolver;
                int style = fontStyle.value;
                int synthesis = fontSynthesis.value;
                FontResult resolveFont = ((FontLoader) resolver).resolveFont(fontFamilies, fontWeight, style, synthesis);
                // A non-static result is wrapped together with the current typefaceState, and the
                // wrapper is stored as the new typefaceState before its value is read as the
                // Typeface.
                if (!(resolveFont instanceof StaticFontResult)) {
                    BuyOneClickContinuation buyOneClickContinuation = new BuyOneClickContinuation(resolveFont, activityHelper.typefaceState);
                    activityHelper.typefaceState = buyOneClickContinuation;
                    Object value = buyOneClickContinuation.value;
                    // getClass() throws NullPointerException when no value is present; a value
                    // that is not a Typeface fails the cast.
                    value.getClass();
                    invoke = (Typeface) value;
                } else {
                    // A static result is returned as is and leaves typefaceState untouched.
                    Object value2 = ((StaticFontResult) resolveFont).value;
                    value2.getClass();
                    invoke = (Typeface) value2;
                }
                return invoke;
            // Every kind other than 0 takes this path, not only 1.
            default:
                DeliveryType deliveryType = (DeliveryType) this.target;
                // Arguments follow the SQLiteDatabase.CursorFactory.newCursor order: database,
                // driver, edit table, query.
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) p1;
                SQLiteCursorDriver sQLiteCursorDriver = (SQLiteCursorDriver) p2;
                String str = (String) p3;
                SQLiteQuery sQLiteQuery = (SQLiteQuery) p4;
                // The query is checked for null and handed, wrapped, to the target before the
                // cursor is built on it, so the target acts on the query first.
                deliveryType.bindTo(new StateObserverListener(Objects.requireNonNull(sQLiteQuery)));
                return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
        }
    }
}
