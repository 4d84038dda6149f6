package app.dispatch

/** The monitor search's filter sheets (missing from the first commit; the values its actions set). */
enum class SheetType { NONE, SORT_LIST, STATUS_FILTER, TYPE_FILTER }
