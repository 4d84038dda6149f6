/*
 * Each template_message row belongs to one reply_template row through template_id. Deleting the
 * template cascades to its messages, and the template_id index backs lookups by template.
 */
package app.database.dao6

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "template_message", foreignKeys = [ForeignKey(
        entity = ReplyTemplateEntity::class,
        parentColumns = ["id"],
        childColumns = ["template_id"],
        onDelete = ForeignKey.CASCADE
    )], indices = [Index("template_id")]
)
data class TemplateMessageEntity(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Long,

    @ColumnInfo(name = "template_id") @JvmField val templateId: Long,

    @ColumnInfo(name = "message") @JvmField val message: String,

    @ColumnInfo(name = "language_code") @JvmField val languageCode: String
)
