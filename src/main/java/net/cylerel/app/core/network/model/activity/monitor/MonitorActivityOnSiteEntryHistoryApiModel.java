package net.cylerel.app.core.network.model.activity.monitor;

import java.util.Date;

import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus;

/** One check-in or check-out of an on-site entry (the fields of MonitorActivityOnSiteEntryHistoryEntity). */
public final class MonitorActivityOnSiteEntryHistoryApiModel {
    public long id;
    public long userId;
    public long accountId;
    public Date clientDate;
    public Date serverDate;
    public OnSiteEntryStatus status = OnSiteEntryStatus.NONE;
}
