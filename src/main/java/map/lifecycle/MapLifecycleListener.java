/*
 * Callback receiving map resize and destroy notifications from WeakListenerRegistry.
 */
package map.lifecycle;

import com.mapbox.geojson.Geometry;

public interface MapLifecycleListener<G extends Geometry, T, S, D, U, V, I> {
    void onResize();

    void onDestroy();
}
