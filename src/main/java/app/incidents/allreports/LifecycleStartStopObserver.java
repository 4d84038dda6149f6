/*
 * Maps two lifecycle events onto two callbacks: ON_START runs onStart and ON_STOP runs onStop.
 */
package app.incidents.allreports;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleStartStopObserver implements LifecycleEventObserver {
    public final Function0 onStart;
    public final Function0 onStop;

    public LifecycleStartStopObserver(Function0 onStart, Function0 onStop) {
        this.onStart = onStart;
        this.onStop = onStop;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other event, such as ON_RESUME or ON_DESTROY, falls through both checks, so each
        // callback fires once per start or stop transition.
        if (event == Lifecycle.Event.ON_START) {
            this.onStart.invoke();
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.onStop.invoke();
        }
    }
}
