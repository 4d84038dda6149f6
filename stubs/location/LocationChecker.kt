package location

/**
 * What BeaconScanner asks before it vibrates (hasAcceptedTerms) under its name: the app's
 * settings, AppPreferences.
 */
typealias LocationChecker = app.prefs.AppPreferences
