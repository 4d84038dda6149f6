package app.domain.models

import java.util.Date
import net.cylerel.app.core.enums.MediaType

/**
 * createdDate may be null, while capturedDate is always present.
 */
data class ActionMediaDomainModel(
    val type: MediaType,
    val filePath: String,
    val uuid: String,
    val createdDate: Date?,
    val capturedDate: Date,
    val hasPOP: Boolean,
) {
    /** hasPOP as the Firestore mappers read it. */
    val hasPop: Boolean get() = hasPOP
}
