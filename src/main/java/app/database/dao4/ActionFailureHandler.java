/*
 * Collects static helpers used around Room queries, and also acts as a Play services task failure
 * listener and a media3 listener-set event. Each bind helper binds one value to a query at the
 * given 1-based index and then returns a new CancellationSignal. The RoomSQLiteQuery overload
 * constructs the signal directly, while the SupportSQLiteProgram overloads get it from DBUtil. The
 * bind and createCancellationSignal overloads only forward to bindAndCreateSignal, so all three
 * names behave the same for the same value type. The class keeps no state between calls.
 */
package app.database.dao4;

import android.os.CancellationSignal;

import com.google.android.gms.tasks.OnFailureListener;
import com.mapbox.common.module.cronet.LazyEngine;

import java.util.HashMap;

import androidx.media3.common.util.ListenerSet;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;

import v4.RoomSQLiteQuery;

public final class ActionFailureHandler implements OnFailureListener, ListenerSet.Event {
    public static CancellationSignal bindAndCreateSignal(RoomSQLiteQuery query, int columnIndex, String filter) {
        query.bindString(columnIndex, filter);
        return new CancellationSignal();
    }

    /**
     * The capacity only presizes the builder, so the result equals prefix: (4, "sensor") still
     * gives "sensor". A null prefix yields the text "null".
     */
    public static String appendToBuilder(int initialCapacity, String prefix) {
        return new StringBuilder(initialCapacity).append(prefix).toString();
    }

    public static String buildString(int capacity, String text) {
        return appendToBuilder(capacity, text);
    }

    public static CancellationSignal bindAndCreateSignal(SupportSQLiteProgram query, int index, String value) {
        query.bindString(index, value);
        return DBUtil.createCancellationSignal();
    }

    public static CancellationSignal bindAndCreateSignal(SupportSQLiteProgram query, int index, long value) {
        query.bindLong(index, value);
        return DBUtil.createCancellationSignal();
    }

    public static CancellationSignal bind(SupportSQLiteProgram query, int index, String value) {
        return bindAndCreateSignal(query, index, value);
    }

    public static CancellationSignal bind(SupportSQLiteProgram query, int index, long value) {
        return bindAndCreateSignal(query, index, value);
    }

    public static CancellationSignal createCancellationSignal(SupportSQLiteProgram query, int index, String value) {
        return bindAndCreateSignal(query, index, value);
    }

    public static CancellationSignal createCancellationSignal(SupportSQLiteProgram query, int index, long value) {
        return bindAndCreateSignal(query, index, value);
    }

    /**
     * The ints are autoboxed to Integer. When both labels are equal the second put wins, so ("a",
     * 1) then ("a", 2) leaves a mapped to 2.
     */
    public static void putIntPair(int firstValue, HashMap map, String firstLabel, int secondValue, String secondLabel) {
        map.put(firstLabel, firstValue);
        map.put(secondLabel, secondValue);
    }

    @Override
    public void invoke(Object arg) {
        // only checks the listener for null
        ((p3.b_2) arg).getClass();
    }

    @Override
    public void onFailure(Exception exception) {
        LazyEngine.b(exception);
    }
}
