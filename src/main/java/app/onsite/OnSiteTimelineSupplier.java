/*
 * Deferred query that, when invoked, takes onSiteHistoryDao from the builder and asks it for paged
 * history between fromTime and toTime for the captured task id and filter string.
 */
package app.onsite;

import kotlin.jvm.functions.Function0;
import app.monitor.dao4.OnSiteHistoryDao;

public final class OnSiteTimelineSupplier implements Function0 {
    public final long fromTime;
    public final long toTime;
    /**
     * taskId is stored boxed and passed on as is, so a null id reaches pagedHistory unchanged.
     */
    public final Long taskId;
    public final OnSiteTimelineBuilder useCase;
    public final String filter;

    public OnSiteTimelineSupplier(OnSiteTimelineBuilder onSiteTimelineBuilder, long j, long j2, Long l, String str) {
        // The constructor takes the builder first, then fromTime, toTime, taskId and filter; the
        // two longs share a type, so swapping them at a call site still compiles.
        this.useCase = onSiteTimelineBuilder;
        this.fromTime = j;
        this.toTime = j2;
        this.taskId = l;
        this.filter = str;
    }

    @Override
    public final Object invoke() {
        OnSiteHistoryDao onSiteHistoryDao = this.useCase.onSiteHistoryDao;
        Long l = this.taskId;
        String str = this.filter;
        return onSiteHistoryDao.pagedHistory(this.fromTime, this.toTime, l, str);
    }
}
