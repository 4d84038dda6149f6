package net.cylerel.app.core.features.monitor

/** The monitor search's status filter (the picker's status chip and sheet): at most one is set. */
sealed class MonitorSearchStatusFilter {
    data object Active : MonitorSearchStatusFilter()
    data object Paused : MonitorSearchStatusFilter()
}

/**
 * The monitor search's type filter (the picker's type chip and sheet): at most one is set. None of
 * these kinds is a kind of the app's monitors (form, sensor, on-site), so a set type lists none.
 */
sealed class MonitorSearchTypeFilter {
    data object Website : MonitorSearchTypeFilter()
    data object Heartbeat : MonitorSearchTypeFilter()
    data object Keyword : MonitorSearchTypeFilter()
    data object Ping : MonitorSearchTypeFilter()
    data object Port : MonitorSearchTypeFilter()
}
