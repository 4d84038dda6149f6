package app.feed.ui2

/** What the timeline's filter sheet shows (FilterSheetContent): nothing, or the completed filter's buttons. */
enum class FilterState { NONE, COMPLETED_FILTER }
