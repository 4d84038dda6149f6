package app.home;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Runs onResume on every ON_RESUME event, including each repeat resume. All other lifecycle events
 * are ignored.
 */
public final class LifecycleResumeObserver implements LifecycleEventObserver {
    public final db.a_2 $onResume;

    public LifecycleResumeObserver(db.a_2 onResume) {
        this.$onResume = onResume;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            this.$onResume.invoke();
        }
    }
}
