/*
 * Lifecycle observer that runs its callback on every ON_RESUME event of the owner it watches, so
 * the callback fires again each time the owner returns to the resumed state; all other events are
 * ignored.
 */
package app.home;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;

public final class LifecycleResumeObserver implements LifecycleEventObserver {
    public final Function0 $onResume;

    public LifecycleResumeObserver(Function0 onResume) {
        this.$onResume = onResume;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            this.$onResume.invoke();
        }
    }
}
