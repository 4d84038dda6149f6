// Hand-on for an R8-renamed name: the gallery's destination asks Koin for its view model's
// fourth constructor argument under this name; by position (the Koin definition of
// IncidentGalleryViewModel) it is the app's local media files, media.LocalMediaRepository.
package app.session

typealias ConfirmDismissCallback = media.LocalMediaRepository
