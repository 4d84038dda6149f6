/*
 * Wraps a list of AckMessageBean items in one JSON object under the key events.
 */
package net.cylerel.app.core.network.sync.events

import com.squareup.moshi.JsonClass

import net.cylerel.app.core.network.zmq.AckMessageBean

@JsonClass(generateAdapter = true)
data class EventAckBatchApiModel(val events: List<AckMessageBean>)
