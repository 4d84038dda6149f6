// Renamed name: app.content.ContentDataService is the app's content.ContentDataService (the stored
// media of a timeline location), under the package its users (IncidentReportUseCase ...) import.
package app.content

typealias ContentDataService = content.ContentDataService
