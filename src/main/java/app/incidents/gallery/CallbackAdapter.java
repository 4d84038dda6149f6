/*
 * Single Function1 that picks its behaviour by kind: kind 0 handles a camera result for the
 * incident gallery, and any other kind forwards a Long to a two-argument callback whose first Long
 * is fixed.
 */
package app.incidents.gallery;

import androidx.compose.runtime.MutableState;

import java.util.List;

import net.cylerel.app.core.navigation.NavigationArgs;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class CallbackAdapter implements Function1 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public CallbackAdapter(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                NavigationArgs.IncidentCameraResult incidentCameraResult = (NavigationArgs.IncidentCameraResult) obj;
                if (incidentCameraResult != null) {
                    List<NavigationArgs.IncidentCameraResultItem> items = incidentCameraResult.items;
                    if (items != null) {
                        // Only the first result item is added to the incident; a null or empty
                        // list adds nothing.
                        NavigationArgs.IncidentCameraResultItem last = CollectionsKt.firstOrNull(items);
                        if (last != null) {
                            IncidentGalleryViewModel viewModel = (IncidentGalleryViewModel) this.target;
                            viewModel.addMediaToIncident(last);
                        }
                    }
                }
                ((MutableState) this.extra).setValue(null);
                return Unit.INSTANCE;
            default:
                Long p1 = (Long) obj;
                Function2 function2 = (Function2) this.target;
                Long l = (Long) this.extra;
                // extra supplies the first argument and the incoming value the second, so extra 7
                // and input 3 call function2(7, 3).
                function2.invoke(l, p1);
                return Unit.INSTANCE;
        }
    }
}
