package net.cylerel.app.posts.domain

import java.util.Date

// Basic model for a UserUpdate document from firestore
data class UserUpdateFirestoreModel (
    val updateType: String? = null,
    val postUuid: String? = null,
    val commentSnippet: String? = null,
    val postSnippet: String? = null,
    val commentUuid: String? = null,
    val date: Date? = null,
    val expiresAt: Date? = null,
    val updatedBy: Long? = 0L,
    val updatedByName: String? = null,
    val reactionType: String? = null,
    val updateAttachmentType: String? = null,
    val status: String? = null,
    val source: String? = null
)
