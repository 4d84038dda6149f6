package app.database.dao6

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The reply_template table; template_message rows reference its id and are deleted with it.
 */
@Entity(tableName = "reply_template")
data class ReplyTemplateEntity(
    @PrimaryKey @JvmField val id: Long, @ColumnInfo @JvmField val name: String
) {
    /** The order ReplyTemplateRepository saves a template in: its name, then its id. */
    constructor(name: String, id: Long) : this(id, name)
}
