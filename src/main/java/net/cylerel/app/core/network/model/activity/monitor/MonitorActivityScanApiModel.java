package net.cylerel.app.core.network.model.activity.monitor;

/** A scan of a monitor activity period (MonitorActivityPeriodApiModel.scans). No caller reads its fields yet. */
public final class MonitorActivityScanApiModel {
}
