package profile

import account.db.AccountDao
import account.db.UserSummaryQueryModel
import kotlinx.coroutines.flow.Flow

/**
 * The stored user a profile shows (TimelineDependencies' session, which the profile's view model
 * reads as timelineDataSource): the user's row and the names of the user's groups.
 */
class ProfileSession(private val accountDao: AccountDao) {

    fun observeUser(userId: Long): Flow<UserSummaryQueryModel> = accountDao.observeAccountById(userId)

    fun observeAccountTags(userId: Long): Flow<List<String>> = accountDao.observeAccountTags(userId)
}
