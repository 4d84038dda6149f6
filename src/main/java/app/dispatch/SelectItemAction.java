/*
 * Handles a click on a monitor list item by forwarding an id to one of two callbacks, based on the
 * selection flags of a CreatePostState.
 */
package app.dispatch;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function1;

import monitor.MonitorSummary;

public final class SelectItemAction implements Function1 {
    public final CreatePostState viewModel;
    public final Function1 onAllSelected;
    public final Function1 onNoneSelected;
    public final MonitorSummary item;

    public SelectItemAction(CreatePostState createPostState, Function1 onAllSelected, Function1 onNoneSelected, MonitorSummary monitorSummary) {
        this.viewModel = createPostState;
        this.onAllSelected = onAllSelected;
        this.onNoneSelected = onNoneSelected;
        this.item = monitorSummary;
    }

    @Override
    public final Object invoke(Object p0) {
        Long clickedId = (Long) p0;
        CreatePostState createPostState = this.viewModel;
        // When selectable is false the click does nothing. In selection mode the clicked id is
        // forwarded, and otherwise the captured item's id is sent while the argument goes unused.
        if (createPostState.selectable) {
            if (createPostState.selectionMode) {
                this.onAllSelected.invoke(clickedId);
            } else {
                this.onNoneSelected.invoke(this.item.id);
            }
        }
        return UnitValue.INSTANCE;
    }
}
