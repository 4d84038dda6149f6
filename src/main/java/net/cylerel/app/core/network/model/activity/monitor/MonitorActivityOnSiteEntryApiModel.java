package net.cylerel.app.core.network.model.activity.monitor;

/** One on-site entry of a monitor activity (MonitorActivityApiModel.entries). No caller reads its fields yet. */
public final class MonitorActivityOnSiteEntryApiModel {
}
