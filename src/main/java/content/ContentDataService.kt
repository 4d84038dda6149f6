/*
 * Reads the light-theme content rows stored for one timeline location uuid. It folds the first
 * preview row and the first original row into a single content model through
 * ContentDomainModelFactory. The query runs on the IO dispatcher, and a kind with no row leaves
 * its three fields null.
 */
package content

import app.database2.DatabaseHolder
import app.sync3.ContentDomainModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus
import net.cylerel.app.core.features.ContentDomainModel

/**
 * The stored media of a timeline location (its map image, light theme): the preview and original
 * renditions kept for that location's uuid, as one content model.
 */
class ContentDataService(private val databaseHolder: DatabaseHolder) {

    /**
     * Requires databaseHolder.database to be set; a null database throws before any query runs.
     */
    suspend fun getContent(uuid: String): ContentDomainModel = withContext(Dispatchers.IO) {
        // Each row is copied as four strings in the selected column order: URL, mime type, status,
        // item type.
        val rows = ArrayList<Array<String?>>()
        databaseHolder.database!!.query(
            "SELECT fullUrl, mimeType, contentStatus, contentItemType FROM incident_location_content " +
                "WHERE incidentHistoryLocationUuid = ? AND theme IS 'LIGHT'",
            arrayOf(uuid),
        ).use { c -> while (c.moveToNext()) rows.add(Array(4) { c.getString(it) }) }
        // Matching compares the stored item type text with the enum name, and rows of any other
        // type are ignored. When duplicates exist, the first row the cursor returns wins.
        val preview = rows.firstOrNull { it[3] == ContentItemType.PREVIEW.name }
        val original = rows.firstOrNull { it[3] == ContentItemType.ORIGINAL.name }
        // ContentStatus.valueOf throws for stored status text that names no constant; a null
        // status stays null.
        ContentDomainModelFactory.create(
            preview?.get(0), preview?.get(1), preview?.get(2)?.let { ContentStatus.valueOf(it) },
            original?.get(0), original?.get(1), original?.get(2)?.let { ContentStatus.valueOf(it) },
        )
    }
}
