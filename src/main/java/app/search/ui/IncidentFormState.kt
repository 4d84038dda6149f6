package app.search.ui

import app.search.GlobalSearchResult

/**
 * The global search screen's state: the typed query and the hits of every kind for it
 * (forms, users, sensors, groups, monitors, in that order).
 */
data class IncidentFormState(
    val query: String? = null,
    val results: List<GlobalSearchResult> = emptyList(),
)
