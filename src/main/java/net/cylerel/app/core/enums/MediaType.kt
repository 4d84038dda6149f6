package net.cylerel.app.core.enums

/**
 * What a pending media upload belongs to. Passed to the upload worker and stored by constant name.
 */
enum class MediaType {
    USER,
    SENSOR,
    POST,
    COMMENT,
    ENTITY_COMMENT,
    TASK_COMMENT,
    INCIDENT,
    LOCAL_FILE
}
