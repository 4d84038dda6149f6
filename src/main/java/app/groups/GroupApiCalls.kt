package app.groups

import app.network.api.ApiService
import net.cylerel.app.admin.groups.GroupUpdateRequestModel
import net.cylerel.app.core.network.model.configuration.group.GroupApiModel
import retrofit2.Response

/** Posts a new group (ApiService.postGroupUpdate), as GroupCreationService names the call. */
suspend fun ApiService.postGroup(url: String, contentType: String, body: GroupUpdateRequestModel): Response<GroupApiModel> =
    postGroupUpdate(url, contentType, body)

/** The HTTP answer of a call. */
val <T> Response<T>.raw: okhttp3.Response get() = raw()

/** The decoded body of a successful call, null otherwise. */
val <T> Response<T>.body: T? get() = body()

/** The error body of a failed call as text. */
val <T> Response<T>.error: String? get() = errorBody()?.string()
