package util

import timber.log.Timber

/**
 * Where the config entity writer (app.sync.ConfigSyncer) has stored one content row (a user's,
 * sensor's or the tenant's picture): [result] is what the DAO's insert returned (the row id).
 */
fun onContentInserted(result: Any?) {
    Timber.d("Content row stored: %s", result)
}
