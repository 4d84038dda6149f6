package net.cylerel.app.core.enums.content

/**
 * Processing state of uploaded content; stored, parcelled and kept in Firestore by constant name.
 */
enum class ContentStatus {
    NONE,
    PENDING,
    ERROR;

    companion object {
        /** The constant with the given name; null or an unknown name reads as NONE. */
        fun fromValue(value: String?): ContentStatus = entries.firstOrNull { it.name == value } ?: NONE
    }
}
