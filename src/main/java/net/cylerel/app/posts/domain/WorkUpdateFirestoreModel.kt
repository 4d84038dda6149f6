package net.cylerel.app.posts.domain

import java.util.Date

// Basic model for a WorkUpdate document from firestore
data class WorkUpdateFirestoreModel(
    val updateType: String? = null,
    val entityType: String? = null,
    val entityId: Long? = null,
    val commentSnippet: String? = null,
    val commentUuid: String? = null,
    val date: Date? = null,
    val expiresAt: Date? = null,
    val updatedBy: Long? = 0L,
    val updatedByName: String? = null,
    val reactionType: String? = null,
    val status: String? = null,
    val data: HashMap<String, Any>? = null
)
