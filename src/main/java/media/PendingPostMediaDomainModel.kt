/*
 * Plain value for one queued media item: type, local file path, owning post and comment uuids,
 * capture date, POP flag.
 */
package media

import java.util.Date
import net.cylerel.app.core.enums.MediaType

data class PendingPostMediaDomainModel(
    val mediaType: MediaType,
    val filePath: String,
    val uuid: String,
    val postUuid: String,
    val commentUuid: String,
    val capturedDate: Date?,
    val hasPOP: Boolean
)
