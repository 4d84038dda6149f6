package usecase

import account.db.UserSummaryQueryModel
import app.user2.UserUseCase
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/** Turns a stored user row into the user model the profile shows (TimelineDependencies.localStore). */
class LocalStore(private val users: UserUseCase) {

    suspend fun resolveUser(
        userId: Long,
        row: UserSummaryQueryModel?,
        twitterSource: Boolean,
        hubSource: Boolean,
    ): UserSummaryDomainModel = users.resolveUser(userId, row, twitterSource, hubSource)
}
