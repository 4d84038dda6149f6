/*
 * Holds one mapped incident history entry: incident uuid, history id, non-null date, resolved
 * user, translated text, action and deleted flag.
 */
package app.core.bundle

import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import app.core.translation.TranslatedStringModel
import java.util.Date

data class ZenroVelDomainModel(
    val incidentUuid: String,
    val historyId: Long,
    val date: Date,
    val user: UserSummaryDomainModel,
    val uuid: String,
    val text: TranslatedStringModel,
    val action: IncidentAction,
    val deleted: Boolean
)
