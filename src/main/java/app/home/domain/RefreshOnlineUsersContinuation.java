/*
 * Holds the suspended state of HomeUseCase.refreshOnlineUsers between its suspension points.
 * refreshUseCase keeps a use case reference across them, and label marks the resume point.
 * invokeSuspend records the result, flags label as resumed and re-enters refreshOnlineUsers with
 * this continuation.
 */
package app.home.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "refreshOnlineUsers", c = "net.cylerel.app.home.domain.HomeUseCase", f = "HomeUseCase.kt", l = {43, 47})
public final class RefreshOnlineUsersContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final HomeUseCase useCase;
    public HomeUseCase refreshUseCase;

    public RefreshOnlineUsersContinuation(HomeUseCase homeUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = homeUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.refreshOnlineUsers(this);
    }
}
