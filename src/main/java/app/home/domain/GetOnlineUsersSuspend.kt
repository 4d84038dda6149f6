package app.home.domain

import account.db.UserSummaryQueryModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import kotlin.coroutines.Continuation

/**
 * The combine step of the home screen's user strip: the current user, then the online users
 * resolved (resolveOnlineUsers). [continuation] is the decompiled lambda's unused slot.
 */
class GetOnlineUsersSuspend(
    private val useCase: HomeUseCase,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (UserSummaryDomainModel, List<UserSummaryQueryModel>) -> List<UserSummaryDomainModel> {
    override suspend fun invoke(currentUser: UserSummaryDomainModel, users: List<UserSummaryQueryModel>) =
        useCase.resolveOnlineUsers(currentUser, users)
}
