/*
 * Resumption frame for WelleToActivitySearchSync.syncWelleToActivitySearch: each resume stores the
 * incoming result and calls back into that method with this frame.
 */
package app.sync.unscheduled;

import Wa.e_2;
import kotlin.coroutines.Continuation;

/**
 * Holds the state that syncWelleToActivitySearch needs between suspensions: the service,
 * the current page, the search query and the last result.
 */
@e_2(c = "net.cylerel.app.core.network.sync.unscheduledforms.WelleToActivitySearchSync", f = "WelleToActivitySearchSync.kt", l = {37, 57, 93, 109}, m = "syncWelleToActivitySearch")
public final class SearchSyncContinuation extends Wa.c_2 {
    public int label;

    public WelleToActivitySearchSync service;

    public int page;

    public String searchQuery;

    public Object result;
    public final WelleToActivitySearchSync source;

    public SearchSyncContinuation(WelleToActivitySearchSync welleToActivitySearchSync, Continuation completion) {
        super(completion);
        this.source = welleToActivitySearchSync;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Integer.MIN_VALUE sets only the sign bit, so the lower bits of label, which pick the
        // resume point, stay intact.
        this.label |= Integer.MIN_VALUE;
        // Only the final argument matters on this path; every other argument is null or 0.
        return this.source.syncWelleToActivitySearch(null, 0, 0, null, null, null, null, null, this);
    }
}
