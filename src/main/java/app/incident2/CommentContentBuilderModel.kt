package app.incident2

import java.util.Date
import net.cylerel.app.core.enums.MediaType

/**
 * A media item taken for a comment that is being written (the camera's result): its file, type and
 * capture date, and whether it carries a proof of presence.
 */
data class CommentContentBuilderModel(
    val name: String,
    val mime: String,
    val filePath: String,
    val capturedDate: Date,
    val hasPOP: Boolean,
    val type: MediaType,
) {
    /** The file the item is stored in. */
    val path: String get() = filePath
}
