// Renamed name: StatsDomainModel's teamTaskStats field type GroupContentEffect is the team task
// stat model.TeamTaskStat (the stats use case's getStats passes a TeamTaskStat there).
package app.stats.domain

typealias GroupContentEffect = model.TeamTaskStat
