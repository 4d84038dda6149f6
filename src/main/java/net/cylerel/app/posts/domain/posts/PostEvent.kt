/*
 * Event record naming a post, a date and a user, serialized with Moshi.
 */
package net.cylerel.app.posts.domain.posts

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PostEvent(
    val postUuid: String,
    val date: Date,
    val userId: Long
)
