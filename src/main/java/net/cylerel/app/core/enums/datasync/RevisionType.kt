package net.cylerel.app.core.enums.datasync

/**
 * What a config or incident revision does to its entity. No constant is named by the code.
 */
enum class RevisionType {
    INSERT,
    UPDATE,
    DELETE
}
