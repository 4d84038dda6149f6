/*
 * Saved state for a suspended buildTimeline call on OnSiteTimelineBuilder, holding statuses,
 * period bounds, ids and summaries between suspension points. invokeSuspend records the resume
 * value, sets the top bit of label, and re-enters buildTimeline with this continuation and null
 * for the other four arguments.
 */
package app.onsite;

import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import Wa.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.onsite.domain.OnSiteTimelineUseCase", f = "OnSiteTimelineUseCase.kt", l = {68, 69}, m = "createOnSiteTimelineDomainModel")
public final class OnSiteTimelineContinuation extends ContinuationImpl {
  public long fromTime;
  public Enum currentStatus;
  public Object periodEnd;
  public Enum previousStatus;
  public Object periodStart;
  public Object result;
  public Object siteId;
  public Object summaries;
  public OnSiteEntryStatus entryStatus;
  public Object taskId;
  // After invokeSuspend runs, label is negative, because the top bit is OR-ed in while the lower
  // 31 bits are kept.
  public int label;
  public final OnSiteTimelineBuilder builder;

  public OnSiteTimelineContinuation(OnSiteTimelineBuilder onSiteTimelineBuilder, ContinuationImpl continuation) {
    super(continuation);
    this.builder = onSiteTimelineBuilder;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Flags the continuation as resumed before re-entering the state machine.
    this.label |= Integer.MIN_VALUE;
    return builder.buildTimeline(null, null, null, null, this);
  }
}
