package net.cylerel.app.core.enums.search

/**
 * Field a server-side search is sorted on.
 */
enum class SearchSortingField {
    ID,
    END_DATE
}
