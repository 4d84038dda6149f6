package app.userprofile.timeline;

import kotlin.jvm.functions.Function0;

/**
 * Deferred load of one timeline by id. The repository is read only when invoke runs, and its
 * result is returned unchanged.
 */
public final class TimelineLoader implements Function0 {
  public final TimelineDependencies dependencies;
  public final long timelineId;

  public TimelineLoader(TimelineDependencies dependencies, long timelineId) {
    this.dependencies = dependencies;
    this.timelineId = timelineId;
  }

  @Override
  public final Object invoke() {
    return this.dependencies.timelineRepository.load(this.timelineId);
  }
}
