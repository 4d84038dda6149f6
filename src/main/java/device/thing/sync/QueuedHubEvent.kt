package device.thing.sync

import net.cylerel.app.core.network.model.hub.AppStartEventApiModel

/**
 * A hub event waiting in the queue (app/hub/HubEventMapper): the queued operation's [id] and the
 * [event] its body holds.
 */
data class QueuedHubEvent(val id: String, val event: AppStartEventApiModel)
