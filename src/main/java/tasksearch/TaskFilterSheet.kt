package tasksearch

/** The task search's filter sheets (missing from the first commit; the values its actions set). */
enum class TaskFilterSheet { STARTED_FILTER, STATUS_FILTER, TYPE_FILTER }
