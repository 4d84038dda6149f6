/*
 * Sits between a flow of stored remote operations and a collector of queued hub events, parsing
 * each operation's JSON body as an app-start event model.
 */
package app.hub

import app.network.api.MoshiJson
import kotlinx.coroutines.flow.FlowCollector
import net.cylerel.app.core.network.model.hub.AppStartEventApiModel
import remoteops.RemoteOperation
import device.thing.sync.QueuedHubEvent
import timber.log.Timber

/**
 * Maps each RemoteOperation body to a QueuedHubEvent before passing the list downstream.
 */
class HubEventMapper(
    private val downstream : FlowCollector<List<QueuedHubEvent>>
) : FlowCollector<List<RemoteOperation>> {

    override suspend fun emit(value: List<RemoteOperation>) {
        val retVal = value.map {
            Timber.d("Hub event ${it.body}")
            // The non-null assertion throws when parsing yields null, which stops the whole batch
            // before downstream receives anything.
            val event = MoshiJson.fromJson(
                AppStartEventApiModel ::class.java,
                it.body
            )!!
            QueuedHubEvent(it.id, event)
        }
        downstream.emit(retVal)
    }
}
