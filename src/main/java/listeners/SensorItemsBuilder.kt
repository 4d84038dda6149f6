package listeners

import app.contentlist.FormScope
import app.form.ComposeState
import factory.ItemRow
import java.text.DateFormat
import model.PopSensorDomainModel
import net.cylerel.app.R

/**
 * The rows of a proof-of-presence widget: each sensor's name with its scan state (when it was
 * scanned, or not yet); a tap on a sensor opens it.
 */
class SensorItemsBuilder(
    private val sensors: List<PopSensorDomainModel>,
    private val state: ComposeState,
    private val listener: FormScope,
) : () -> List<ItemRow> {
    override fun invoke(): List<ItemRow> = sensors.map { sensor ->
        val context = listener.context
        val scanned = sensor.scannedAt
        ItemRow(
            "${state.uuid}-${sensor.sensorId}",
            sensor.name ?: sensor.serial.orEmpty(),
            if (sensor.value == null || scanned == null) context.getString(R.string.task_details_sensor_not_scanned)
            else context.getString(R.string.task_details_sensor_scanned, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(scanned)),
        ) { listener.onSensorClick(sensor.sensorId.toString()) }
    }
}
