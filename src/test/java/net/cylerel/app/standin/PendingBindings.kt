package net.cylerel.app.standin

import app.auth.TokenAuthorityDao
import app.featureflags.AnalyticsDefaults
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Two services the app's Koin does not bind yet, because the parts that bind them are not in the
 * build: the feature flags (LaunchDarklyProvider needs the database's AccountDao) and the token
 * authority DAO (the database's TokenAuthorityRepository2). The REST client and sign-in need both.
 * Until those parts come in, the start command and the tests that start the app load these: the
 * flags answer their defaults, the authorities are kept in memory.
 */
object PendingBindings {

    fun load() = loadKoinModules(module {
        single<FeatureFlagSource> { DefaultFlags }
        single<TokenAuthorityDao> { MemoryAuthorities() }
    })

    private object DefaultFlags : FeatureFlagSource {
        override fun setUserContext(userUuuid: String?, reportId: Long) = Unit
        override suspend fun updateUserContext(userId: Long, tenantId: String?): Any = Unit
        override fun getStatusFlow(): Flow<Boolean> = flowOf(true)
        override fun isFlagEnabled(flag: FeatureFlag?): Boolean = false
        override fun getFlagFlow(flag: FeatureFlag?): Flow<Boolean> = flowOf(false)
        override fun getFlowForDefault(field: AnalyticsDefaults?): Flow<Boolean> = flowOf(false)
    }

    private class MemoryAuthorities : TokenAuthorityDao {
        private val rows = mutableListOf<Any?>()
        override suspend fun getAuthorityCount(): Any = rows.size
        override suspend fun insertAuthorities(list: MutableList<Any?>?): Any {
            rows.addAll(list.orEmpty())
            return Unit
        }
    }
}
