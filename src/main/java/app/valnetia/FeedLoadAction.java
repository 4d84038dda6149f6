/*
 * A deferred call that, when invoked, has the context's IncidentPagingFactory create a result from
 * the current user id and the captured time. The user id is read on each invocation.
 */
package app.valnetia;

import kotlin.jvm.functions.Function0;

public final class FeedLoadAction implements Function0 {
    public final FeedLoadContext context;
    public final long time;

    public FeedLoadAction(FeedLoadContext context, long time) {
        this.context = context;
        this.time = time;
    }

    @Override
    public final Object invoke() {
        FeedLoadContext ctx = context;
        return ctx.store.create(ctx.config.getCurrentUserId(), time);
    }
}
