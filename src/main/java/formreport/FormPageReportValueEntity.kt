/*
 * Room entity for the form_report_value table, with one row for each stored widget value.
 */
package formreport

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.configuration.form.FormWidgetType

@Entity(
    tableName = "form_report_value"
)
data class FormPageReportValueEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val serverId: Long,
    val monitorId: Long,
    val creationType: CreationType,
    @ColumnInfo(index = true) val formPageReportId: Long?,
    val periodId: Long?,
    val formReportId: Long?,
    @ColumnInfo("_order") val order: Long?,
    val type: FormWidgetType,
    val uuid: String?,
    val question: String?,
    val value: String?,
    val originalValue: String?,
    val contentUrls: List<String>,
    val score: Int?
)
