/*
 * Click listener that hands its stored SensorActionModel to the stored callback on each click,
 * ignoring which view was clicked.
 */
package ui.binding;

import android.view.View;

import app.jalrotec.SensorActionModel;

import kotlin.jvm.functions.Function1;

import net.cylerel.app.sensordetails.SensorActionItem;

public final class SensorActionClickListener implements View.OnClickListener {

    public final Function1 callback;

    public final SensorActionModel action;

    /**
     * Takes the action first and the callback second.
     */
    public SensorActionClickListener(SensorActionModel action, Function1 callback) {
        this.callback = callback;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int actionItemStable = SensorActionItem.stable;
        this.callback.invoke(this.action);
    }
}
