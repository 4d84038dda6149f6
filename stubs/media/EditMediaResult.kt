// Renamed name (not a library): media.EditMediaResult (EditPostDestination) is the app's
// app.domain.models.ActionMediaDomainModel (the same six fields: type, file, uuid, added, captured, POP).
package media

typealias EditMediaResult = app.domain.models.ActionMediaDomainModel
