/*
 * Holds one post's stored fields as an immutable data class. Every property has a default, so
 * Kotlin also generates a no-argument constructor.
 */
package net.cylerel.app.posts.domain

import java.util.Date

/**
 * Unset dates default to null and ids to 0L. The nested maps in contents and pollOptions hold
 * untyped values that readers must cast.
 */
data class PostFirestoreModel(
    val text: String = "",
    val source: String? = null,
    val editedDate: Date? = null,
    val deleted: Boolean = false,
    val deletedDate: Date? = null,
    val reactions: HashMap<String, List<Long>> = hashMapOf(),
    val createdBy: Long = 0L,
    val createdDate: Date? = null,
    val lastUpdated: Date? = null,
    val lastUpdatedBy: Long = 0L,
    val commentCount: Int = 0,
    val linkedUsers: List<Long> = listOf(),
    val pinnedBy: List<Long> = listOf(),
    val ackedBy: List<Long> = listOf(),
    val seenBy: List<Long> = listOf(),
    val contents: HashMap<String, HashMap<String, Any>> = hashMapOf(),
    val hasPoll: Boolean? = null,
    val pollEndDate: Date? = null,
    val pollOptions: HashMap<String, HashMap<String, Any>> = hashMapOf()
)
