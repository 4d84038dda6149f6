/*
 * Undoes a lifecycle registration when its Compose effect leaves composition: dispose removes the
 * stored observer from the stored owner's lifecycle.
 */
package app.incidents.allreports;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleStartStopObserver observer;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, LifecycleStartStopObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // This must be the same observer instance that was added, because removal matches the
        // object and not its callbacks.
        lifecycleOwner.getLifecycle().removeObserver(observer);
    }
}
