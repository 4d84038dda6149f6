/*
 * Groups the monitor, sensor, member and user data sources, a sensor tick API and two mappers into
 * one object.
 */
package app.search;

import app.monitor.dao3.MonitorSearchDao;
import app.sensor2.SensorDao;
import app.database.group.MemberRepository;
import app.user2.UserUseCase2;
import sensor.upload.SensorTickApi;
import monitor.MonitorMapper;
import app.group.GroupSummaryMapper;

/**
 * Holds seven dependencies, each set once at construction.
 */
public final class DependencyBundle {
    public final MonitorSearchDao monitorSearchDao;
    public final SensorDao sensorDao;
    public final MemberRepository memberRepository;
    /**
     * Holds a UserUseCase2, not a repository type, whatever its name says.
     */
    public final UserUseCase2 userRepository;
    public final SensorTickApi sensorTickApi;
    /**
     * The two mappers sit beside the data sources, so one bundle carries both.
     */
    public final MonitorMapper monitorMapper;
    public final GroupSummaryMapper groupSummaryMapper;


    /**
     * The arguments are stored as given, and nulls are not rejected here.
     */
    public DependencyBundle(MonitorSearchDao monitorSearchDao, SensorDao sensorDao, MemberRepository memberRepository, UserUseCase2 userRepository, SensorTickApi sensorTickApi, MonitorMapper monitorMapper, GroupSummaryMapper groupSummaryMapper) {
        this.monitorSearchDao = monitorSearchDao;
        this.sensorDao = sensorDao;
        this.memberRepository = memberRepository;
        this.userRepository = userRepository;
        this.sensorTickApi = sensorTickApi;
        this.monitorMapper = monitorMapper;
        this.groupSummaryMapper = groupSummaryMapper;
    }
}
