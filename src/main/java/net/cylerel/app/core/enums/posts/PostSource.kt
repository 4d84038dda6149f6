package net.cylerel.app.core.enums.posts

/**
 * Where a post was made; kept in Firestore by constant name. Only the fallback NONE is named by the code.
 */
enum class PostSource {
    NONE;

    companion object {
        /** The constant with the given name; an unknown name reads as NONE. */
        fun fromValue(value: String): PostSource = entries.firstOrNull { it.name == value } ?: NONE

        /** Same as [fromValue]. */
        fun fromString(value: String): PostSource = fromValue(value)
    }
}
