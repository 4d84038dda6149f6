package app.user2

/** Renamed name (see stubs/NAMES.md): a user field the server refused as taken (app.user.UserFieldError). */
typealias ActivePeriodItem = app.user.UserFieldError
