// Renamed name (not a library): uh.PostMediaRepository is the app's media.PostMediaUseCase (the
// worker and the comment/post editors call its savePendingMedia, clearPostMedia, ackPostMedia).
package uh

typealias PostMediaRepository = media.PostMediaUseCase
