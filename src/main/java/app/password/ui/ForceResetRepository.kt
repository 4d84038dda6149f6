/*
 * Sends a forced credential reset to the server and reports the outcome as ForceResetSuccess or
 * ForceResetFailure. submitForceReset reads the server address and current user id from
 * AppPreferences. It trims and encrypts whichever of password and pincode are non-null and sends
 * them in a PUT to the user endpoint under that address. Only a successful response records
 * completion in ForceResetPreferences.
 */
package app.password.ui

import app.database.user.ForceResetPreferences
import app.network.api.ApiClientProvider
import app.prefs.AppPreferences

import crypto.encrypt

import net.cylerel.app.forcereset.ForceResetRequestModel

import timber.log.Timber

import kotlin.coroutines.cancellation.CancellationException

class ForceResetRepository constructor(
    private val preferences: ForceResetPreferences,
    private val apiClientProvider: ApiClientProvider,
    private val sessionInfo: AppPreferences,
) {
    suspend fun submitForceReset(
        password: String?,
        pincode: String?,
    ): ForceResetResult {
        val sessionTokenValue =
            sessionInfo.clusterUrl
        // Without a server address no request is made. Null and blank both fail at once.
        if (sessionTokenValue == null || sessionTokenValue.isBlank()) return ForceResetFailure
        return try {
            val lastSync =
                sessionInfo.currentUserId

            // A null password or pincode stays null in the body and is not encrypted. Surrounding
            // whitespace is removed first, so " abc " and "abc" encrypt the same text.
            val encryptedPassword = password?.let { encrypt(it.trim()) }
            val encryptedPinCode = pincode?.let { encrypt(it.trim()) }
            val bodyModel = ForceResetRequestModel(
                lastSync = lastSync,
                encryptedPassword = encryptedPassword,
                encryptedPinCode = encryptedPinCode,
                required = false,
                invalidated = false,
            )
            val response = apiClientProvider.client
                .api.putForceReset(
                    "$sessionTokenValue/api/v1/user",
                    "application/json",
                    bodyModel,
                )

            // Any non-success response, and any exception above other than cancellation, ends in
            // ForceResetFailure instead of being thrown.
            if (response.isSuccessful) {
                // currentUserId is read again here instead of reusing lastSync, so the id marked
                // complete is whatever the preference holds when the response arrives.
                preferences.completeForceReset(
                    sessionInfo.currentUserId,
                )
                ForceResetSuccess
            } else {
                Timber.i("forceReset Failed: $response ${response.code()} ${response.errorBody()}")
                ForceResetFailure
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation reaches the caller instead of being caught below
            // and reported as a failed reset.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "forceReset Failed")
            ForceResetFailure
        }
    }
}
