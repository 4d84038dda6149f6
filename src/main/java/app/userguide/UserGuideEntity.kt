/*
 * Room row in user_guide, keyed by string id, with two flags.
 */
package app.userguide

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_guide")
data class UserGuideEntity(
    @PrimaryKey
    val id: String,
    val complete: Boolean,
    val showPrompt: Boolean,
)
