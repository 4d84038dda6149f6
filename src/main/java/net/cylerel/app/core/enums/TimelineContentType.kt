package net.cylerel.app.core.enums

/**
 * Kind of a timeline row; stored by constant name (a user's timeline query names its incident rows INCIDENT).
 */
enum class TimelineContentType {
    FORM,
    SENSOR_SCAN,
    TASK_COMMENT,
    INCIDENT
}
