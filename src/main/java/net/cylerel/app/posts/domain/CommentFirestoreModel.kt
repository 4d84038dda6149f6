/*
 * Holds a comment's stored fields; every property has a default, so Kotlin also generates a
 * no-argument constructor.
 */
package net.cylerel.app.posts.domain

import java.util.Date
import java.util.HashMap

/**
 * The dates and the deleted flag stay null when unset, while the maps and the list default to
 * empty instead.
 */
data class CommentFirestoreModel(
    val text: String = "",
    val createdBy: Long = 0,
    val type: String = "",
    val editedDate: Date? = null,
    val deleted: Boolean? = null,
    val deletedDate: Date? = null,
    val reactions: HashMap<String, List<Long>> = HashMap(),
    val createdDate: Date? = null,
    val linkedUsers: List<Long> = listOf(),
    val linkedIncidents: HashMap<String, Boolean> = HashMap(),
    val linkedSensors: HashMap<String, Boolean> = HashMap(),
    val linkedTasks: HashMap<String, Boolean> = HashMap(),
    val contents: HashMap<String, HashMap<String, Any>> = HashMap()
)
