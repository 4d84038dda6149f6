package app.network.api

import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import retrofit2.Response

/**
 * POSTs [body] to [url] and reads the reply as [Resp] (app/sync/unscheduled/WelleToActivitySearchSync:
 * `api.post<WelleToActivitySearchParamsApiModel, PagedResponse<...>>(url, params)`). A failed reply
 * keeps its error body and no value.
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun <Req : Any, reified Resp> ApiService.post(url: String, body: Req): Response<Resp> {
    val reply = postAny(url, body)
    val raw = reply.body()
    if (!reply.isSuccessful) {
        return Response.error(reply.errorBody() ?: okhttp3.ResponseBody.create(null, ""), reply.raw())
    }
    if (raw == null) return Response.success<Resp>(null, reply.raw())
    val value = raw.use { MoshiJson.getMoshi().adapter<Resp>(typeOf<Resp>().javaType).fromJson(it.source()) }
    return Response.success(value, reply.raw())
}
