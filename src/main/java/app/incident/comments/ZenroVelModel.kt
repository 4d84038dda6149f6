/*
 * Carries one row of the paged comment query in ZenroVelLocalSource. As a data class, its equality
 * compares all eight properties.
 */
package app.incident.comments

import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.enums.incident.IncidentSource
import java.util.Date

data class ZenroVelQueryModel(
    val historyId: Long,
    val date: Date?,
    val userId: Long?,
    val uuid: String,
    val text: String?,
    val action: IncidentAction,
    val deleted: Boolean,
    val source: IncidentSource,
)
