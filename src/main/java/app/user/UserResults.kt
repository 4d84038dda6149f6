package app.user

import net.cylerel.app.core.enums.ActivityStatus

/**
 * A new user as the create-user form holds it (admin/detail CreateUserViewModel) and
 * CreateUserUseCase sends it.
 */
data class CreateUserModel(
    val uuid: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val login: String? = null,
    val nfcBadge: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val jobTitle: String? = null,
    val status: ActivityStatus = ActivityStatus.ACTIVE,
    val password: String? = null,
    val mobilePin: String? = null,
    val groupIds: List<Long> = emptyList(),
    val photoPath: String? = null,
    val forcePasswordReset: Boolean = false,
    val forcePinCodeReset: Boolean = false,
    val sendPasswordResetOnCreate: Boolean = false,
)

/** What creating a user (CreateUserUseCase.createUser) gave. */
sealed class UserCreateError

/** Created on the server, under [id]. */
data class UserCreateResult(val id: Long) : UserCreateError()

/** The server could not be reached. */
object UserCreateNetworkError : UserCreateError()

/** Not created (no session, or the server failed). */
object UserCreateFailure : UserCreateError()

/** A field of a user that the server refused because another user has the same value. */
enum class UserFieldError { LOGIN_NOT_UNIQUE, BADGE_NOT_UNIQUE }

/** What editing a user (UserRepository.editUser) gave. */
sealed class UserEditError {
    /** Saved on the server, under [userId]. */
    data class Success(val userId: Long) : UserEditError()
}

/** The server could not be reached. */
object NetworkError : UserEditError()

/** Not saved (no session, or the server failed without saying why). */
object UnknownServerError : UserEditError()

/** What looking up a user to edit (UserRepository.getUser) gave: its EditUserModel or why not. */
sealed interface UserLookupResult

abstract class UserLookupError : UserLookupResult

/** The message the create-user screen shows for a user that was not created. */
val UserCreateError.messageRes: Int
    get() = when (this) {
        is UserCreateValidationError -> net.cylerel.app.R.string.user_create_not_unique
        UserCreateNetworkError -> net.cylerel.app.R.string.user_create_network_error
        else -> net.cylerel.app.R.string.user_create_failed
    }

/** The edit reached the server and was saved. */
val UserEditError.isSuccess: Boolean get() = this is UserEditError.Success

/** What the edit-user screen shows for an edit's result. */
fun UserEditError.getMessage(context: android.content.Context): String = context.getString(
    when (this) {
        is UserEditError.Success -> net.cylerel.app.R.string.user_saved
        NetworkError -> net.cylerel.app.R.string.user_create_network_error
        is UserEditValidationError -> net.cylerel.app.R.string.user_create_not_unique
        else -> net.cylerel.app.R.string.user_edit_failed
    }
)
