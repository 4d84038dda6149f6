package periods

/** The task filter under the name TasksFilterDestination gives it. */
typealias ActivePeriodItem = filters.TaskFilter
