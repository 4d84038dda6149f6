package net.cylerel.app.core.enums

import androidx.annotation.StringRes
import net.cylerel.app.R

/**
 * Sort order of the search screens and of the DAO queries. The DAOs map it to the ORDER BY names
 * by ordinal, so the declaration order must stay as it is. [titleRes] labels it in the sort sheet.
 */
enum class SearchSortOrder(@StringRes val titleRes: Int) {
    DATE_MODIFIED_DESCENDING(R.string.sort_order_date_modified_descending),
    DATE_MODIFIED_ASCENDING(R.string.sort_order_date_modified_ascending),
    DATE_CREATED_DESCENDING(R.string.sort_order_date_created_descending),
    DATE_CREATED_ASCENDING(R.string.sort_order_date_created_ascending),
    NAME_ASCENDING(R.string.sort_order_name_ascending),
    NAME_DESCENDING(R.string.sort_order_name_descending),
    MONITOR_NAME_ASCENDING(R.string.sort_order_monitor_name_ascending),
    MONITOR_NAME_DESCENDING(R.string.sort_order_monitor_name_descending),
    DATE_ENDED_DESCENDING(R.string.sort_order_date_ended_descending),
    DATE_ENDED_ASCENDING(R.string.sort_order_date_ended_ascending),
    DATE_STARTED_DESCENDING(R.string.sort_order_date_started_descending),
    DATE_STARTED_ASCENDING(R.string.sort_order_date_started_ascending)
}
