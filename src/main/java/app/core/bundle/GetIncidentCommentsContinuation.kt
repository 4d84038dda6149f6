/*
 * Converts a raw ZenroVelModel into a ZenroVelDomainModel, stamping every result with the incident
 * uuid given at construction. It resolves the user through the bundle's store and translates the
 * text through its client, copying the other fields across.
 */
package app.core.bundle

import app.incident.comments.ZenroVelModel
import net.cylerel.app.core.enums.incident.IncidentSource
import java.util.Date

class GetIncidentCommentsContinuation(
    val sourceIncidentUuid: String,
    val useCase: ServiceBundle
): suspend (ZenroVelModel) -> ZenroVelDomainModel {
    override suspend fun invoke(data: ZenroVelModel): ZenroVelDomainModel {
        val historyId = data.historyId
        // A missing date falls back to the current time when the item is mapped.
        val date = data.date ?: Date()
        // At most one flag is true; any other source passes both as false.
        val byChar = data.source == IncidentSource.TWITTER
        val byHub = data.source == IncidentSource.HUB
        val user = this.useCase.store.user(
            userId = data.userId,
            isTwitterUser = byChar,
            isHubUser = byHub
        )
        val uuid = data.uuid
        val value = this.useCase.client.translate(data.text)
        val action = data.action
        return ZenroVelDomainModel(
            incidentUuid = sourceIncidentUuid,
            historyId = historyId,
            date = date,
            user = user,
            uuid = uuid,
            text = value,
            action = action,
            deleted = data.deleted
        )
    }
}
