/*
 * Fans out map lifecycle events to MapLifecycleListener instances held through WeakReferences, so
 * the registry does not keep them reachable. A size change calls onResize on each live listener
 * and leaves the list intact. b() calls onDestroy on each live listener and then empties the list.
 * Listeners that were already collected are skipped silently.
 */
package map.lifecycle;

import com.mapbox.maps.Style;

import e9.f_2;
import e9.g_2;
import e9.i_2;
import e9.j;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WeakListenerRegistry implements g_2, i_2, j {

    public final ArrayList listeners = new ArrayList();

    @Override
    public final void L(f_2 activePeriodItem) {
    }

    @Override
    public final void b() {
        for (WeakReference weakReference : (ArrayList<WeakReference>) this.listeners) {
            MapLifecycleListener mapLifecycleListener = (MapLifecycleListener) weakReference.get();
            if (mapLifecycleListener != null) {
                mapLifecycleListener.onDestroy();
            }
        }
        this.listeners.clear();
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        // Listeners receive no width or height from this call.
        for (WeakReference weakReference : (ArrayList<WeakReference>) this.listeners) {
            MapLifecycleListener mapLifecycleListener = (MapLifecycleListener) weakReference.get();
            if (mapLifecycleListener != null) {
                mapLifecycleListener.onResize();
            }
        }
    }

    @Override
    public final void f(Style style) {
    }
}
