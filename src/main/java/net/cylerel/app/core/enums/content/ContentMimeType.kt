package net.cylerel.app.core.enums.content

/**
 * Mime type of captured or stored media; parcelled by constant name. [mimeType] is the Android
 * mime type string of the file.
 */
enum class ContentMimeType(val mimeType: String) {
    JPEG("image/jpeg"),
    MP4("video/mp4");

    fun isVideo(): Boolean = this == MP4

    /** The mime type string, as the signature widget asks for it. */
    fun mimeType(): String = mimeType

    fun isImage(): Boolean = this == JPEG

    /** The mime type's text ("image/jpeg"). */
    fun asString(): String = mimeType

    companion object {
        /**
         * The constant whose mime type or name matches [mimeType], ignoring case; null or an
         * unknown value reads as JPEG.
         */
        fun fromMimeType(mimeType: String?): ContentMimeType =
            entries.firstOrNull { it.mimeType.equals(mimeType, true) || it.name.equals(mimeType, true) } ?: JPEG
    }
}
