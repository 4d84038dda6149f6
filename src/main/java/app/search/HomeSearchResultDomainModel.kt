/*
 * Bundles the five typed result lists from one global search, one list per kind, each in input
 * order.
 */
package app.search

data class HomeSearchResultDomainModel(
    val formResults: List<GlobalWelleToMonitorSearchResult>,
    val userResults: List<GlobalUserSearchResult>,
    val sensorResults: List<GlobalSensorSearchResult>,
    val groupResults: List<GlobalGroupSearchResult>,
    val monitorResults: List<GlobalMonitorSearchResult>
)
