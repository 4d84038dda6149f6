/*
 * Fetches the online user list from the cluster's API and stores it locally, returning success as
 * a Boolean.
 */
package app.home.domain

import app.cache.OnlineUserQuery
import app.database.user.ForceResetPreferences
import app.database.user.OnlineUserEntity
import app.network.api.ApiClientProvider
import app.prefs.AppPreferences
import app.user2.UserUseCase
import app.user2.UserUseCase2
import net.cylerel.app.core.enums.CreationType
import timber.log.Timber
import java.util.Date
import kotlin.coroutines.cancellation.CancellationException

class HomeUseCase(val api: UserUseCase2, val session: OnlineUserQuery, val repository: UserUseCase, val settings: AppPreferences, val apiClient: ApiClientProvider, val onlineRepository: ForceResetPreferences) {
    /**
     * Never throws except to propagate cancellation; any other exception is logged and reported as false.
     */
    suspend fun refreshOnlineUsers(): Boolean = try {
        // A null cluster URL leaves only the relative path.
        val endpoint = "${settings.getClusterUrl().orEmpty()}${"/api/v1/online"}"
        val response = apiClient.client.api.getOnlineUsers(endpoint = endpoint)
        if (response.raw().isSuccessful) {
            // Null items become an empty list, and rows without a userId are dropped. Each kept id
            // is stamped with the current time and marked as server-created.
            onlineRepository.saveOnlineUsers(onlineUsers = (response.body()?.items ?: emptyList()).mapNotNull { it.userId }.map { OnlineUserEntity(it, Date(), CreationType.SERVER) })
            true
        } else {
            Timber.i("refreshOnlineUsers failed ${response.errorBody()}")
            false
        }
    } catch (e: CancellationException) {
        // Rethrown first because the broader Exception catch below would otherwise swallow
        // coroutine cancellation.
        throw e
    } catch (e: Exception) {
        Timber.e(e, "refreshOnlineUsers failed")
        false
    }
}
