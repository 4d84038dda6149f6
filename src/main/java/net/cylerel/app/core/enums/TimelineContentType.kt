package net.cylerel.app.core.enums

/**
 * Kind of a timeline row; stored by constant name.
 */
enum class TimelineContentType {
    FORM,
    SENSOR_SCAN,
    TASK_COMMENT
}
