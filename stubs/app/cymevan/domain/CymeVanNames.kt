// Hand-ons for renamed names of the on-site feed (CymeVanSynchronizer): its feedDataSource,
// IncidentPagingState, is the app's CymeVanMapper (MappedCymeVanFlow calls its buildDomainModel),
// and the feed's item, MonitorPeriodDecorator, is CymeVanDomainModel (what that mapper builds).
package app.cymevan.domain

typealias IncidentPagingState = CymeVanMapper

typealias MonitorPeriodDecorator = CymeVanDomainModel
