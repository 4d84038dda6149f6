/*
 * Room entity for form_report_value_pop_scan; its primary key is a uuid that the caller supplies
 * rather than a generated id, so each row must get a distinct uuid before insert.
 */
package formreport

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

import net.cylerel.app.core.enums.CreationType

@Entity(
    tableName = "form_report_value_pop_scan"
)
data class FormPageReportValuePopScanEntity(

    @PrimaryKey
    val uuid: String,
    val widgetUuid: String?,
    val periodId: Long,
    val monitorId: Long,
    val localFormPageReportValueId: Long,
    val formReportId: Long?,
    val formPageReportId: Long,
    val creationType: CreationType,

    val userId: Long,
    val sensorId: Long,
    val date: Date?,
    val sensorSerial: String?,
    val sensorName: String?,

    )
