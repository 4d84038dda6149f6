/*
 * Wraps the account DAO and the user resolver. The two search checks call the DAO in opposite
 * orders, getUser loads stored settings and resolves them, and a list helper converts DAO results
 * into summaries.
 */
package app.user2

import account.db.AccountDao
import account.db.UserSummaryQueryModel
import app.prefs.AppPreferences
import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/**
 * 用户用例
 *
 * 校验账户、加载用户设置并解析为用户信息。
 */
class UserUseCase2(
    val repository: AccountDao,
    val userUseCase: UserUseCase,
    val session: AppPreferences
) {
    /** The user resolver, under the name CurrentUserFlow uses. */
    val converter: UserUseCase get() = userUseCase

    // 先校验 findAccountByName，通过后再执行 refreshAccountToken
    suspend fun submitSearch(
        query: String,
    ): Boolean {
        if (!(repository.findAccountByName(query) as Boolean)) return false

        return  repository.refreshAccountToken(query) as Boolean
    }

    // 先校验 refreshAccountToken，通过后再执行 findAccountByName
    suspend fun submitQuery(
        query: String
    ): Boolean {
        if (!(repository.refreshAccountToken(query) as Boolean)) return false
        return  repository.findAccountByName(query) as Boolean
    }
    /**
     * Both flags default to false and are passed unchanged to resolveUser.
     */
    suspend fun getUser(
        userId: Long?,
        forceRefresh: Boolean = false,
        allowCacheOnFailure: Boolean = false
    ): UserSummaryDomainModel {
        // A null userId reads the settings stored under 0L, but resolveUser still receives the
        // original null.
        val settings = repository.loadAccountSettings(userId ?: 0L) as UserSummaryQueryModel?
        return userUseCase.resolveUser(userId, settings,forceRefresh, allowCacheOnFailure)
    }

    suspend fun toUserSummaries(
        queryModels: List<UserSummaryQueryModel>
    ): List<UserSummary> {
        // Each row the DAO returns becomes one summary, in the same order.
        return (repository.deleteAccounts(queryModels) as List<UserSummaryQueryModel>).map { userUseCase.toUserSummary(it) }
    }
}
