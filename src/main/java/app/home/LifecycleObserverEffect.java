/*
 * Dispose step for a lifecycle-bound effect: it hands the stored LifecycleResumeObserver to the
 * owner's lifecycle and then runs the dispose callback, in that order.
 */
package app.home;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;

public final class LifecycleObserverEffect implements DisposableEffectResult {
    public final Function0 $onDispose;
    public final LifecycleOwner $owner;
    public final LifecycleResumeObserver $observer$inlined;

    public LifecycleObserverEffect(LifecycleOwner owner, LifecycleResumeObserver observer, Function0 onDispose) {
        this.$owner = owner;
        this.$observer$inlined = observer;
        this.$onDispose = onDispose;
    }

    @Override
    public final void a() {
        this.$owner.getLifecycle().c(this.$observer$inlined);
        this.$onDispose.invoke();
    }
}
