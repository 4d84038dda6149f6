package net.cylerel.app.core.enums.configuration.permission

/**
 * Type of a permission. Read back from the upper-cased stored name. Only NONE is named by the code.
 */
enum class PermissionType {
    NONE
}
