/*
 * Mixed helpers: a Mapbox feature-state callback that hands its Expected result to MapboxMap.p, an
 * event hook that only checks its argument's type, and two static helpers.
 */
package app.group.ui;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.FeatureStateOperationCallback;
import com.mapbox.maps.MapboxMap;

import events.EventDispatcher;

import handlers.EventHandler;

import java.util.ArrayList;

public final class FeatureStateCallbacks implements FeatureStateOperationCallback, EventDispatcher.Event {
    public FeatureStateCallbacks() {
    }

    public static String concat(long number, String first, String second) {
        // Example: concat(7, "a", "b") gives "7ab"; a null string shows up as null in the result.
        return number + first + second;
    }

    public static void addLong(long value, ArrayList list) {
        list.add(Long.valueOf(value));
    }

    @Override
    public void run(Expected expected) {
        MapboxMap.p(expected);
    }

    @Override
    public void invoke(Object result) {
        ((EventHandler) result).getClass();
    }
}
