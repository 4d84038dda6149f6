package app.content.query

import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus

/**
 * contentItemType and contentStatus must always be supplied; url and mimeType may be null.
 */
data class ContentQueryModel(

    /**
     * Query by item type.
     */
    val contentItemType: ContentItemType, // NOT NULLABLE

    /**
     * Query by content URL.
     */
    val url: String?,

    /**
     * Query by mime type.
     */
    val mimeType: String?,

    /**
     * Query by content status.
     */
    val contentStatus: ContentStatus, // NOT NULLABLE
)
