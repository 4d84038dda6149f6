/*
 * Saved state for a suspended fetchOnSiteTask call on OnSiteTaskFetcher: the fields keep values
 * across suspension points and label records where to resume. When resumed, invokeSuspend stores
 * the result and calls fetchOnSiteTask again with 0L, 0L, false and this continuation.
 */
package app.onsite;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.onsite.domain.OnSiteSummaryUseCase", f = "OnSiteSummaryUseCase.kt", l = {30, 36, 43}, m = "getOnSiteTaskSummary")
public final class OnSiteTaskSummaryContinuation extends ContinuationImpl {
  public OnSiteTaskFetcher owner;
  public long fromTime;
  public boolean includeHidden;
  public int label;
  public Object result;
  public Long taskId;
  public final OnSiteTaskFetcher fetcher;

  public OnSiteTaskSummaryContinuation(OnSiteTaskFetcher onSiteTaskFetcher, ContinuationImpl continuation) {
    super(continuation);
    this.fetcher = onSiteTaskFetcher;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Flags the continuation as resumed before re-entering the state machine.
    this.label |= Integer.MIN_VALUE;
    return this.fetcher.fetchOnSiteTask(0L, 0L, false, this);
  }
}
