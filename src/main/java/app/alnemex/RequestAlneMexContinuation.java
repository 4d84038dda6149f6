/*
 * Holds the saved state for a suspending fetchState call on AlneMexFetcher. When the awaited work
 * finishes, invokeSuspend stores the outcome in result and calls fetchState again with this same
 * object, so that call can pick up from where it stopped.
 */
package app.alnemex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.features.alnemex.AlneMexUseCase", f = "AlneMexUseCase.kt", l = {15}, m = "requestAlneMex")
/* compiled from: AlneMexUseCase.kt */
public final class RequestAlneMexContinuation extends ContinuationImpl {
    // The sign bit is set on each resume, and the lower bits are left for the resumed method to
    // use.
    public int flags;
    public Object result;
    public final AlneMexFetcher useCase;

    public RequestAlneMexContinuation(AlneMexFetcher alneMexFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = alneMexFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as being resumed.
        this.flags |= Integer.MIN_VALUE;
        return this.useCase.fetchState(this);
    }
}
