package app.home.domain

import app.network.api.ApiService

/** The online users of the tenant (GET <clusterUrl>/api/v1/online), under the name HomeUseCase calls. */
suspend fun ApiService.getOnlineUsers(endpoint: String) = getUserOnlineStatuses(endpoint)
