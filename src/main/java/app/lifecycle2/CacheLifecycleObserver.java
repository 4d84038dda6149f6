package app.lifecycle2;

import androidx.lifecycle.q_2;
import androidx.lifecycle.x_2;

public final class CacheLifecycleObserver implements x_2 {
    public final IncidentPagingState cache;

    public CacheLifecycleObserver(IncidentPagingState cache) {
        this.cache = cache;
    }

    // Each new lifecycle owner gets an observer that clears the cached state.
    @Override
    public final void a(Object obj) {
        q_2 owner = (q_2) obj;
        if (owner == null) {
            return;
        }
        owner.getLifecycle().a(new StateClearer.DestroyObserver(this.cache));
    }
}
