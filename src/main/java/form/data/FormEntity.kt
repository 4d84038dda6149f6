/*
 * Room row for a form, holding its status, an optional node id and max score, and the list of
 * account ids; Room generates the id when it is zero.
 */
package form.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType

@Entity(
    tableName = DataUtils.Form.FORM
)
data class FormEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val name: String?,
    val uuid: String?,
    val creationType: CreationType,
    val description: String?,
    val accountIds: List<Long>,
    val status: ActivityStatus,
    val nodeId: Long?,
    val maxScore: Int?
)
