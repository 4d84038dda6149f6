package sorting

/**
 * The order of a search's results (monitors, sensors, users, groups, incidents). The constants are
 * in the order app/monitor/dao3/MonitorDao_Impl.sortToString maps them by ordinal.
 */
enum class SortOrder {
    DATE_MODIFIED_DESCENDING,
    DATE_MODIFIED_ASCENDING,
    DATE_CREATED_DESCENDING,
    DATE_CREATED_ASCENDING,
    NAME_ASCENDING,
    NAME_DESCENDING,
    MONITOR_NAME_ASCENDING,
    MONITOR_NAME_DESCENDING,
    DATE_ENDED_DESCENDING,
    DATE_ENDED_ASCENDING,
    DATE_STARTED_DESCENDING,
    DATE_STARTED_ASCENDING,
}
