// Renamed-name join (stubs/NAMES.md): an incident's content item in its summary is the app's
// ContentDomainModel (photo, video or file of the incident).
package content

typealias IncidentContentDomainModel = net.cylerel.app.core.features.ContentDomainModel
