/*
 * Builds a new-user request from a CreateUserModel, posts it to the server address stored in the
 * session, and turns the response into one UserCreateError outcome. Each text field is trimmed and
 * passed through nullIfEmpty, and the badge is also uppercased. On success, the returned user goes
 * to configSyncer.syncUser before its id is returned. On a validation failure, unique-constraint
 * details for login and badge become field errors. I/O errors map to a network error and any other
 * exception to a generic failure.
 */
package app.user

import app.network.api.ApiClientProvider
import app.network.api.MoshiJson
import app.prefs.AppPreferences
import app.sync.ConfigSyncer
import app.user.UserCreateError
import app.util.nullIfEmpty
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import net.cylerel.app.core.enums.networking.UserUpdateErrorCode
import net.cylerel.app.core.enums.networking.UserUpdateErrorDetailCode
import net.cylerel.app.core.network.model.configuration.user.UserApiModel
import net.cylerel.app.core.network.model.user.UserUpdateErrorApiModel
import timber.log.Timber

/**
 * The server address is read from session on every call, so a changed address applies to the next
 * createUser without rebuilding this object.
 */
class CreateUserUseCase(val session: AppPreferences, val api: ApiClientProvider, val configSyncer: ConfigSyncer) {

    /**
     * Every outcome comes back as a UserCreateError value, success included: UserCreateResult
     * carries the new id, and the others are UserCreateValidationError, UserCreateNetworkError and
     * UserCreateFailure.
     */
    suspend fun createUser(model: CreateUserModel): UserCreateError {

        val clusterUrl = session.clusterUrl
        // A missing or blank server address fails before any request is built.
        if (clusterUrl.isNullOrBlank()) {
            return UserCreateFailure
        }

        // The IOException branch sits before the general Exception branch, so connection faults
        // stay distinguishable from parse or other errors.
        return try {

            val uuid = model.uuid
            // Trimming happens before nullIfEmpty, so "  Ann " is reduced to "Ann" before that
            // check.
            val firstName = model.firstName?.let { it.trim().nullIfEmpty() }
            val lastName = model.lastName?.let { it.trim().nullIfEmpty() }
            val login = model.login?.let { it.trim().nullIfEmpty() }
            // Locale.ROOT keeps the uppercasing independent of the device language, for example
            // "ab12" becomes "AB12" everywhere; a null badge skips it.
            val nfcBadge = model.nfcBadge?.let { it.trim().nullIfEmpty() }?.uppercase(Locale.ROOT)
            val email = model.email?.let { it.trim().nullIfEmpty() }
            val phone = model.phone?.let { it.trim().nullIfEmpty() }
            val jobTitle = model.jobTitle?.let { it.trim().nullIfEmpty() }
            val status = model.status
            // When a reset email is requested, any typed password is dropped and sent as null.
            val password = if (model.sendPasswordResetOnCreate) null else model.password?.let { it.trim().nullIfEmpty() }
            val mobilePin = model.mobilePin?.let { it.trim().nullIfEmpty() }
            val groupIds = model.groupIds
            val forcePwReset = model.forcePasswordReset
            val forceMobilePinReset = model.forcePinCodeReset
            val sendPasswordResetOnCreate = model.sendPasswordResetOnCreate

            val newUser = UserApiModel(
                uuid = uuid,
                firstName = firstName,
                lastName = lastName,
                login = login,
                nfcBadge = nfcBadge,
                email = email,
                phone = phone,
                jobTitle = jobTitle,
                status = status,
                password = password,
                mobilePin = mobilePin,
                sendPasswordResetOnCreate = sendPasswordResetOnCreate,
                forcePinCodeReset = forceMobilePinReset,
                forcePasswordReset = forcePwReset,
                groupIds = groupIds
            )

            Timber.d("Creating user uuid=$uuid login=$login")

            // The endpoint is the stored server address with /api/v1/user appended, passed whole
            // as the request's first argument.
            val encodedToken = "$clusterUrl/api/v1/user"
            val response = api.client.api.createUser(encodedToken, "application/json", newUser)

            val code = response.raw().code
             if (response.raw().isSuccessful) {
                 val user = response.body()
                 val userId = user?.id
                 // A successful status with no body or no id counts as failure, and no sync runs.
                 if (user != null && userId != null) {
                     Timber.d("Created user $userId")
                     // Sync finishes before the id is returned; a sync exception is logged and
                     // the creation result is still returned.
                     try {
                         // coroutineScope waits for every coroutine started inside syncUser and
                         // rethrows their failures here, where the catch can log them.
                         coroutineScope { configSyncer.syncUser(user) }
                     } catch (e: Exception) {
                         Timber.e("createUser sync Failed: $e")
                     }
                     UserCreateResult(userId)
                 } else {
                     Timber.d("Created user no id")
                     UserCreateFailure
                 }
             } else {
                val body = response.errorBody()
                Timber.i("createUser error: $code ${body?.toString()}")
                // Without an error body there is nothing to classify, so the result is a generic
                // failure.
                if (body == null) return UserCreateFailure

                val upper = MoshiJson.fromJsonValue(UserUpdateErrorApiModel::class.java, body.source())
                    .also { Timber.i("createUser: $code $it") }
                // A missing body model or error code becomes NONE, so only an explicit
                // VALIDATION_FAILED goes on to field mapping.
                val error = upper?.errorCode ?: UserUpdateErrorCode.NONE
                if (error != UserUpdateErrorCode.VALIDATION_FAILED) return UserCreateFailure
                // Only UNIQUE details on "login" or "nfcBadge" survive. For example, [UNIQUE
                // login, UNIQUE email] yields [LOGIN_NOT_UNIQUE].
                val errors = upper?.details?.mapNotNull {
                    val property = it.property
                    if (it.code == UserUpdateErrorDetailCode.UNIQUE) {
                        when (property) {
                            "login" -> UserFieldError.LOGIN_NOT_UNIQUE
                            "nfcBadge" -> UserFieldError.BADGE_NOT_UNIQUE
                            else -> null
                        }
                    } else {
                        null
                    }
                }
                // Missing details give an empty list, so a validation error can carry no field
                // errors.
                UserCreateValidationError(errors ?: listOf())
            }
        } catch (io: IOException) {
            UserCreateNetworkError
        } catch (e: Exception) {
            // Covers JSON parsing and request-building exceptions as well.
            Timber.e("createUser Failed: $e")
            UserCreateFailure
        }
    }
}
