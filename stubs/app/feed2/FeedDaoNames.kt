// Names the home feed DAO (app.feed2: FeedDaoImpl, DatabaseFeedDao, PagedCountSource) uses: the
// period that ends next (ActivePeriod) is the package's NextEndingTaskQueryModel, and its
// converters are called on the Converters instance it holds (the static converters of
// converters.Converters).
package app.feed2

import converters.Converters

typealias ActivePeriod = NextEndingTaskQueryModel

fun Converters.toDate(value: Long?) = Converters.toDate(value)
fun Converters.toHomeFeedType(value: String?) = Converters.toHomeFeedType(value)
fun Converters.toMonitorProgressCalculationStrategy(value: String?) = Converters.toMonitorProgressCalculationStrategy(value)
fun Converters.toIncidentType(value: String?) = Converters.toIncidentType(value)
fun Converters.toIncidentPriority(value: String?) = Converters.toIncidentPriority(value)
fun Converters.toIncidentSource(value: String?) = Converters.toIncidentSource(value)
fun Converters.toActivityType(value: String?) = Converters.toActivityType(value)
