// Hand-on for an R8-renamed name: the gallery's destination asks Koin for its view model's
// incident writer under this name; by position it is the incident event writer, IncidentUpdater.
package app.incident2

typealias IncidentEventUseCase = IncidentUpdater
