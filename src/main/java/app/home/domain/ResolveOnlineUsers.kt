package app.home.domain

import account.db.UserSummaryQueryModel
import net.cylerel.app.core.features.user.UserSummaryDomainModel

// The current user comes first, followed by every resolved online user.
suspend fun HomeUseCase.resolveOnlineUsers(currentUser: UserSummaryDomainModel, users: List<UserSummaryQueryModel>): List<UserSummaryDomainModel> = listOf(currentUser) + users.map { user -> repository.resolveUser(user.serverId, user, false, false) }
