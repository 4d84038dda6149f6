/*
 * Holds minimum schema, app and admin-app versions, plus latest version names.
 */
package net.cylerel.app.posts.domain

/**
 * All fields have defaults, so Kotlin also generates a no-argument constructor.
 */
data class VersionFirestoreModel(
    val minSchemaVersion: Int = 0,
    val minAppVersion: Int = 0,
    val latestAppVersionName: String = "",
    val minAdminAppVersion: Int = 0,
    val latestAdminAppVersionName: String = ""
)
