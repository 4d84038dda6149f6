/*
 * Turns a toggle-group button check into an IncidentPriority and reports it only when it differs
 * from the priority known when the listener was created.
 */
package app.incidents.ui;

import com.google.android.material.button.MaterialButtonToggleGroup;

import net.cylerel.app.core.enums.incident.IncidentPriority;

import kotlin.jvm.functions.Function1;

public final class PriorityToggleListener implements MaterialButtonToggleGroup.d_2 {
    /**
     * Fixed at construction; the listener must be rebuilt when the priority changes, or repeat
     * checks would compare against the old value.
     */
    public final IncidentPriority currentPriority;
    public final Function1 onPriorityChanged;

    public PriorityToggleListener(IncidentPriority incidentPriority, Function1 function1) {
        this.currentPriority = incidentPriority;
        this.onPriorityChanged = function1;
    }

    @Override
    public final void a(int checkedId, boolean isChecked) {
        // Maps the checked button id to a priority, falling back to LOW
        IncidentPriority incidentPriority = checkedId == 2131361979 ? IncidentPriority.LOW : (checkedId == 2131361980 ? IncidentPriority.MEDIUM : (checkedId == 2131361978 ? IncidentPriority.HIGH : IncidentPriority.LOW));
        // Example: with LOW current, checking the button for MEDIUM fires the callback with
        // MEDIUM; an unknown id maps to LOW and fires nothing.
        if (incidentPriority != this.currentPriority) {
            this.onPriorityChanged.invoke(incidentPriority);
        }
    }
}
