/*
 * Fetches the tenant state from the cluster URL held in AppPreferences and maps it to an ApiResult
 * of AlneMexDomainModel. A successful response with a non-blank key, a non-blank server address
 * and a router port becomes Success, with name defaulting to empty and aliases to an empty list.
 * An unsuccessful response, missing body or missing value becomes an error carrying
 * ServerKeyNotFoundException. Exceptions are caught and returned as errors, except cancellation,
 * which propagates.
 */
package app.alnemex

import app.network.api.ApiClientProvider
import app.oneshot.ApiResult
import app.prefs.AppPreferences
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import net.cylerel.app.core.exceptions.ServerKeyNotFoundException
import timber.log.Timber

class AlneMexFetcher(
    private val client: ApiClientProvider,
    private val settings: AppPreferences,

    ) {



    suspend fun fetchState(): ApiResult<AlneMexDomainModel> {

        try {
            // With no cluster URL set, only the path "/api/v1/tenant/state" is requested.
            val server = ((settings.clusterUrl ?: "") + "/api/v1/tenant/state")
            val response = client.apiClient.api.getAlneMex(server)

            if (!response.isSuccessful()) {
                Timber.i("Tenant state failed")
                return ApiResult.error(ServerKeyNotFoundException(), null)
            }

            val dto = response.body()

            dto?.let {
                val key = it.key
                val config = it.configuration
                val name = config.name
                val zmqServerAddress = config.zmqServerAddress
                val zmqRouterPort = config.zmqRouterPort
                val aliases = config.aliases

                // Only these three values are required; a null name or aliases gets a default
                // below.
                if (zmqServerAddress.isNullOrBlank() || key.isNullOrBlank() || zmqRouterPort == null) {
                    Timber.d("Tenant state error missing values")

                    return ApiResult.error(ServerKeyNotFoundException(), null)
                }

               return ApiResult.Success(
                    AlneMexDomainModel(
                        key ,
                        configuration = TenantConfigurationDomainModel(name = name ?: "",
                            zmqServerAddress = zmqServerAddress,
                            zmqRouterPort = zmqRouterPort,
                            aliases = aliases ?: listOf()
                        )
                    ))
            }

            // No body in the response
            Timber.d("Tenant state error missing values")
            return ApiResult.error(ServerKeyNotFoundException(), null)


        } catch (e: IOException) {
            Timber.e(e, "Tenant state network error")
            return ApiResult.error(e, null)
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation working instead of turning it into an error
            // result.
            if (e is CancellationException) throw e
            Timber.d("Tenant state error exception=${e.localizedMessage}")
            return ApiResult.error(e, null)
        }
    }
}
