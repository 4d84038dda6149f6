package app.search;

import app.monitor.dao3.MonitorSearchDao;
import app.sensor2.SensorDao;
import app.database.group.MemberRepository;
import app.user2.UserUseCase2;
import sensor.upload.SensorTickApi;
import monitor.MonitorMapper;
import app.group.GroupSummaryMapper;

/**
 * Holds seven dependencies, each set once at construction. Field names differ from their types, so
 * wire arguments by type, not by name.
 */
public final class DependencyBundle {
    public final MonitorSearchDao config;
    public final SensorDao repository;
    public final MemberRepository cache;
    public final UserUseCase2 clock;
    public final SensorTickApi tracker;
    public final MonitorMapper session;
    public final GroupSummaryMapper preferences;


    public DependencyBundle(MonitorSearchDao config, SensorDao repository, MemberRepository cache, UserUseCase2 clock, SensorTickApi tracker, MonitorMapper session, GroupSummaryMapper preferences) {
        this.config = config;
        this.repository = repository;
        this.cache = cache;
        this.clock = clock;
        this.tracker = tracker;
        this.session = session;
        this.preferences = preferences;
    }
}
