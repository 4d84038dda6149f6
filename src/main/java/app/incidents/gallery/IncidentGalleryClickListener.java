/*
 * Click handler shared by two fragments and chosen by idx: 0 closes the incident gallery through
 * its onClose callback, and any other value works on the tasks map that the fragment holds.
 */
package app.incidents.gallery;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.tasks.map.TasksMapHolder;
import app.time.DurationUtils;
import net.cylerel.app.incidents.incidentgallery.IncidentGalleryFragment;
import net.cylerel.app.tasks.tasksmaps.TasksMapFragment;
import kotlin.jvm.functions.Function1;

public final class IncidentGalleryClickListener implements View.OnClickListener {
    public final int idx;
    public final Fragment fragment;

    public IncidentGalleryClickListener(Fragment fragment, int idx) {
        this.idx = idx;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The fragment must match idx, with IncidentGalleryFragment for 0 and TasksMapFragment
        // otherwise, or the cast throws ClassCastException.
        switch (this.idx) {
            case 0:
                Function1 action = ((IncidentGalleryFragment) fragment).onClose;
                    // A null onClose makes the click do nothing.
                    if (action != null) {
                        action.invoke(null);
                    }
                break;

            default:
                    TasksMapHolder mapView = ((TasksMapFragment) fragment).mapHolder;
                    // Before mapHolder is set, the click does nothing.
                    if (mapView != null) {
                        t9.a_2 map = DurationUtils.getMap(mapView.view);
                        u9.c_2.a_2 cameraPosition = new u9.c_2.a_2();
                        cameraPosition.b = new u9.b_2.a_2(0);
                        cameraPosition.a = 19.0;
                        map.Q(map.D(cameraPosition.a()), map.O());
                    }
                break;
        }
    }
}
