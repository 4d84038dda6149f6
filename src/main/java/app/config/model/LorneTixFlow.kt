package app.config.model

import app.incident3.IncidentSummaryContentQueryModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import net.cylerel.app.core.enums.content.ContentItemType

/**
 * The gallery's items from an incident's stored content rows (each content's original; the server's
 * contents have a preview row too), oldest first (the rows come newest first), so a before photo
 * comes ahead of the after photo taken later.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LorneTixFlow(incidentContentRepo: Flow<List<IncidentSummaryContentQueryModel>>, appSettings: DataPair): Flow<List<LorneTixItem>> =
    incidentContentRepo.map { rows ->
        rows.reversed().filter { it.contentItemType == ContentItemType.ORIGINAL }.map { LorneTixItem(it.historyContentUuid, it.url, it.mimeType, it.captured, it.dateAdded) }
    }
