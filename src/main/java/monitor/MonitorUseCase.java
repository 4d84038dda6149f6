/*
 * Holds the monitor DAO and the mapper that SearchAllMonitorsAction and
 * SearchAllMonitorsContinuation read.
 */
package monitor;

import monitordb.MonitorDao;

public final class MonitorUseCase {
    public final MonitorDao repository;
    public final MonitorMapper monitorSearcher;

    public MonitorUseCase(MonitorDao dao, MonitorMapper mapper) {
        this.repository = dao;
        this.monitorSearcher = mapper;
    }
}
