/*
 * Edits a user on the server and loads a stored user for editing. editUser compares a baseline
 * EditUserModel with an updated one and builds a partial UserApiModel from the pair. It sends that
 * model to the cluster URL held in AppPreferences and runs EditUserAction when the edit succeeds.
 * HTTP failures and exceptions are mapped to UserEditResult values such as NetworkError,
 * UnknownServerError and UserEditValidationError. getUser reads the user from
 * ForceResetPreferences, adds two AccountDao lookups keyed by the same uuid, and returns an
 * EditUserModel, or UserNotFound when there is no local record.
 */
package app.user

import account.db.AccountDao
import app.database.user.ForceResetPreferences
import kotlinx.coroutines.coroutineScope
import app.network.api.ApiClientProvider
import app.network.api.MoshiJson
import app.prefs.AppPreferences
import app.sync.ConfigSyncer
import java.io.IOException
import java.util.Locale
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.networking.UserUpdateErrorCode
import net.cylerel.app.core.enums.networking.UserUpdateErrorDetailCode
import net.cylerel.app.core.network.model.configuration.user.UserApiModel
import net.cylerel.app.core.network.model.user.UserUpdateErrorApiModel
import timber.log.Timber
import util.`?=`
import util.normalize

class UserRepository(
    private val localSource: ForceResetPreferences,
    private val accountDao: AccountDao,
    private val preferences: AppPreferences,
    private val apiClient: ApiClientProvider,
    internal val configSyncer: ConfigSyncer
) {

    /**
     * editUserModel is the baseline and updatedUserModel holds the new values; id and uuid always
     * come from updatedUserModel, and exceptions come back as result values instead of being
     * thrown to the caller.
     */
    suspend fun editUser(
        editUserModel: EditUserModel,
        updatedUserModel: EditUserModel
    ): UserEditResult {
        // Holds the cluster base URL that prefixes the request path below; a null or blank value
        // returns UnknownServerError before any request is made.
        val token = preferences.getClusterUrl()
        if (token == null || token.isBlank()) return UnknownServerError

        // String fields are trimmed before they are compared, and whatever the nfcBadge comparison
        // yields is then uppercased with Locale.ROOT, so a sent badge of " ab12 " goes out as
        // "AB12" whatever the device locale.
        return try {
            /*
            Only changed fields are sent; unchanged fields are left null.
             */
            val body = UserApiModel(
                id = updatedUserModel.userId,
                uuid = updatedUserModel.uuid,
                firstName = (editUserModel.firstName `?=` updatedUserModel.firstName?.trim()),
                lastName = (editUserModel.lastName `?=` updatedUserModel.lastName?.trim()),
                login = (editUserModel.login `?=` updatedUserModel.login?.trim()),
                nfcBadge = (editUserModel.nfcBadge `?=` updatedUserModel.nfcBadge?.trim())?.uppercase(
                    Locale.ROOT
                ),
                email = (editUserModel.email `?=` updatedUserModel.email?.trim()),
                phone = (editUserModel.phone `?=` updatedUserModel.phone?.trim()),
                jobTitle = (editUserModel.jobTitle `?=` updatedUserModel.jobTitle?.trim()),
                status = if (editUserModel.status != updatedUserModel.status && updatedUserModel.status != ActivityStatus.NONE) {
                    // Status is sent only when it changed and the new value is not NONE, so a
                    // change to NONE is never sent.
                    updatedUserModel.status
                } else null,
                password = (editUserModel.password `?=` updatedUserModel.password?.trim()),
                mobilePin = (editUserModel.mobilePin `?=` updatedUserModel.mobilePin?.trim()),
                null,
                forcePinCodeReset = (editUserModel.forcePinCodeReset `?=` updatedUserModel.forcePinCodeReset),
                forcePasswordReset = (editUserModel.forcePasswordReset `?=` updatedUserModel.forcePasswordReset),
                groupIds = if (editUserModel.groupIds == updatedUserModel.groupIds) null else updatedUserModel.groupIds
            )
            Timber.d("Editing user id=${updatedUserModel.userId} uuid=${updatedUserModel.uuid}")

            val response = apiClient.client.api.editUser(
                url = "$token/api/v1/user",
                contentType = "application/json",
                body = body
            )

            // A successful reply still yields UnknownServerError when the body or its id is null.
            if (response.isSuccessful) {
                response.body()?.let { user ->
                    user.id?.let { uuid ->
                        coroutineScope { EditUserAction(this@UserRepository, user)() }
                        // UserEditSuccess carries the id returned by the server, not the uuid that
                        // was sent.
                        UserEditSuccess(uuid)
                    }
                } ?: UnknownServerError
            } else {
                // With no error body there is nothing to parse, so the function returns
                // UnknownServerError at once.
                val errorSource = response.errorBody()?.source() ?: return UnknownServerError
                val apiError = MoshiJson.fromJsonValue(
                    UserUpdateErrorApiModel::class.java,
                    errorSource
                )
                Timber.i("editUser: ${response.code()} $apiError")
                // A null parse result or a missing errorCode becomes NONE and falls into the else
                // branch, so only VALIDATION_FAILED produces field errors.
                when (apiError?.errorCode ?: UserUpdateErrorCode.NONE) {
                    UserUpdateErrorCode.VALIDATION_FAILED -> {
                        // Only UNIQUE details on login or nfcBadge become field errors and all
                        // others are dropped. For example, UNIQUE on login plus UNIQUE on email
                        // gives [LOGIN_NOT_UNIQUE]. Null details give an empty list.
                        UserEditValidationError(
                            apiError?.details?.mapNotNull { errorDetail ->
                                when (errorDetail.code) {
                                    UserUpdateErrorDetailCode.UNIQUE -> {
                                        when (errorDetail.property) {
                                            "login" -> UserFieldError.LOGIN_NOT_UNIQUE
                                            "nfcBadge" -> UserFieldError.BADGE_NOT_UNIQUE
                                            else -> null
                                        }
                                    }
                                    else -> null
                                }
                            } ?: return UserEditValidationError(emptyList())
                        )
                    }
                    else -> UnknownServerError
                }
            }
        } catch (_: IOException) {
            // IOException is listed before the broader Exception handler so that network failures
            // are not reported as UnknownServerError.
            NetworkError
        } catch (_: Exception) {
            // Any other exception from the try block maps to UnknownServerError.
            UnknownServerError
        }
    }

    suspend fun getUser(uuid: String): UserLookupResult {
        // The local record alone decides whether the user exists; AccountDao is queried only after
        // the record is found.
        val user = localSource.getUserByUuid(uuid) ?: return UserNotFound(uuid)
        // userLogin and groupIds both come from accountDao, keyed by the same uuid.
        val userLogin = accountDao.findAccountByEmail(uuid)
        val groupIds = accountDao.insertAccount(uuid)
        // Text fields pass through normalize, filePath starts as null and the login lookup fills
        // originalUrl, giving the EditUserModel shape that editUser compares field by field.
        return EditUserModel(
            uuid = uuid,
            userId = user.id,
            firstName = user.firstName?.normalize(),
            lastName = user.lastName?.normalize(),
            login = user.login?.normalize(),
            nfcBadge = user.nfcBadge?.normalize(),
            email = user.email?.normalize(),
            phone = user.phone?.normalize(),
            jobTitle = user.jobTitle?.normalize(),
            status = user.status,
            password = user.password?.normalize(),
            mobilePin = user.mobilePin?.normalize(),
            filePath = null,
            forcePasswordReset = user.forcePasswordReset,
            originalUrl = userLogin as String?,
            groupIds = groupIds as List<Long>,
            forcePinCodeReset = user.forcePinCodeReset
        )
    }
}
