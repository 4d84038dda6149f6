package net.cylerel.app.core.enums.content

/**
 * Which rendition a stored content row is: the original file or its preview.
 */
enum class ContentItemType {
    ORIGINAL,
    PREVIEW
}
