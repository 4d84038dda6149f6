package net.cylerel.app.core.network.model.activity.monitor;

import java.util.Date;
import java.util.List;

import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus;

/**
 * One on-site entry of a monitor activity (MonitorActivityApiModel.entries): a sensor's stay on the
 * site in a period, with its check-in history; the fields of MonitorActivityOnSiteEntryEntity, which
 * app.sync.PeriodRepository stores.
 */
public final class MonitorActivityOnSiteEntryApiModel {
    public long id;
    public long periodId;
    public long sensorId;
    public long monitorId;
    public Date startDate;
    public Date endDate;
    public OnSiteEntryStatus status = OnSiteEntryStatus.NONE;
    public List<MonitorActivityOnSiteEntryHistoryApiModel> history;
}
