/*
 * Four small follow-up tasks behind one Runnable, chosen by kind and run against one target. Kind
 * 0 completes a CameraControlState's waiting completer with null. Kind 1 decrements a
 * LoadTracker's pending count. Kind 2 removes an AttachedView's view from its parent. Any other
 * kind pushes a SentryOptions' current values to each options observer and then resets the
 * persisting scope observer's stored data. The constructor takes target before kind.
 */
package app.runnables;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import io.sentry.IOptionsObserver;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.cache.PersistingScopeObserver;

import java.io.IOException;

import loaders.LoadTracker;

import overlays.AttachedView;

// Runs one of several small tasks, selected by kind.
public final class CleanupRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public CleanupRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    CameraControlState state = (CameraControlState) this.target;
                    CallbackToFutureAdapter.Completer<Void> completer = state.completer;
                    // Completing with null marks the options request as done; clearing the field
                    // means a second run finds nothing to complete.
                    if (completer != null) {
                        completer.set(null);
                        state.completer = null;
                    }
                    return;
                }
            // The decrement is the whole task; nothing here checks whether the count reaches zero.
            case 1:
                ((LoadTracker) this.target).pendingCount--;
                return;
            case 2:
                {
                    View view = ((AttachedView) this.target).view;
                    ViewParent parent = view.getParent();
                    // Views whose parent is not a ViewGroup are left alone; that includes detached
                    // views, since instanceof is false for null.
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(view);
                    }
                    return;
                }
            default:
                {
                    SentryOptions options = (SentryOptions) this.target;
                    // Each observer gets release, identifiers, environment, tags and the replay
                    // error sample rate, read from options again for every observer.
                    for (IOptionsObserver observer : options.getOptionsObservers()) {
                        observer.setRelease(options.getRelease());
                        observer.setProguardUuid(options.getProguardUuid());
                        observer.setSdkVersion(options.getSdkVersion());
                        observer.setDist(options.getDist());
                        observer.setEnvironment(options.getEnvironment());
                        observer.setTags(options.getTags());
                        observer.setReplayErrorSampleRate(options.getSessionReplay().b);
                    }

                    // The scope reset runs only when a PersistingScopeObserver is found; otherwise
                    // only the observers above are updated.
                    PersistingScopeObserver scopeObserver = options.findPersistingScopeObserver();
                    if (scopeObserver != null) {
                        try {
                            // A failure to clear the queued breadcrumbs is logged at ERROR and
                            // does not stop the nine calls below for the named json files.
                            scopeObserver.b.a().clear();
                        } catch (IOException e) {
                            scopeObserver.a.getLogger().log(SentryLevel.ERROR, "Failed to clear breadcrumbs from file queue", e);
                        }

                        scopeObserver.b("user.json");
                        scopeObserver.b("level.json");
                        scopeObserver.b("request.json");
                        scopeObserver.b("fingerprint.json");
                        scopeObserver.b("contexts.json");
                        scopeObserver.b("extras.json");
                        scopeObserver.b("tags.json");
                        scopeObserver.b("trace.json");
                        scopeObserver.b("transaction.json");
                    }
                    return;
                }
        }
    }
}
