/*
 * Supplies paging sources for one timeline: each invoke asks the timeline repository for a
 * PagingSource over the id given at construction.
 */
package app.userprofile.timeline;

import kotlin.jvm.functions.Function0;
import androidx.paging.PagingSource;
import account.db.UserProfileTimelineQueryModel;

public final class TimelineLoader implements Function0<PagingSource<Integer, UserProfileTimelineQueryModel>> {
  public final TimelineDependencies dependencies;
  public final long timelineId;

  public TimelineLoader(TimelineDependencies dependencies, long timelineId) {
    this.dependencies = dependencies;
    this.timelineId = timelineId;
  }

  @Override
  public final PagingSource<Integer, UserProfileTimelineQueryModel> invoke() {
    // Nothing is cached here; every invoke calls load again with the same id.
    return this.dependencies.timelineRepository.load(this.timelineId);
  }
}
