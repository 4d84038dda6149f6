package app.database.dao4;

import android.os.CancellationSignal;

import com.google.android.gms.tasks.OnFailureListener;
import com.mapbox.common.module.cronet.LazyEngine;

import java.util.HashMap;

import v4.RoomSQLiteQuery;

public final class ActionFailureHandler implements OnFailureListener, l3.k_2.a_2 {
    /**
     * Binds filter at columnIndex on the query first, then returns a new CancellationSignal, so
     * each call gets its own signal.
     */
    public static CancellationSignal bindAndCreateSignal(RoomSQLiteQuery query, int columnIndex, String filter) {
        query.P0(columnIndex, filter);
        return new CancellationSignal();
    }

    /**
     * The capacity only presizes the buffer, so the result always equals prefix. A negative
     * capacity throws NegativeArraySizeException.
     */
    public static String appendToBuilder(int initialCapacity, String prefix) {
        return new StringBuilder(initialCapacity).append(prefix).toString();
    }

    /**
     * Both values are boxed to Integer. If the two labels are equal, secondValue overwrites
     * firstValue.
     */
    public static void putIntPair(int firstValue, HashMap map, String firstLabel, int secondValue, String secondLabel) {
        map.put(firstLabel, firstValue);
        map.put(secondLabel, secondValue);
    }

    /**
     * An argument that is not a p3.b_2 fails the cast with ClassCastException.
     */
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
