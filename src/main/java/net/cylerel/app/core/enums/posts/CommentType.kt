package net.cylerel.app.core.enums.posts

/**
 * Kind of a post comment; kept in Firestore by constant name.
 */
enum class CommentType {
    TEXT,
    LINK,
    UNLINK;

    companion object {
        /** The constant with the given name; null or an unknown name reads as TEXT. */
        fun fromValue(value: String?): CommentType = entries.firstOrNull { it.name == value } ?: TEXT

        /** Same as [fromValue]. */
        fun fromString(value: String?): CommentType = fromValue(value)
    }
}
