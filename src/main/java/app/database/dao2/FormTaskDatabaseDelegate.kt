/*
 * Passes each MonitorActivityDao call straight to the DAO of the database held by databaseHolder.
 * The DAO is looked up again on every call and is not cached.
 */
package app.database.dao2

import app.database2.DatabaseHolder
import app.sensor2.SensorSummaryQueryModel
import kotlinx.coroutines.flow.Flow

class FormTaskDatabaseDelegate(
    private val databaseHolder: DatabaseHolder,
) : MonitorActivityDao {
    override fun getServerSensors(): Flow<List<SensorSummaryQueryModel>> = dao.getServerSensors()

    override suspend fun getFormPeriodsForSensor(sensorId: Long): List<FormPeriodData> =
        dao.getFormPeriodsForSensor(sensorId)

    override suspend fun getLastScanDate(
        serialNfc: String,
        majorId: Long,
        minorId: Long,
    ): LocalDateTime? = dao.getLastScanDate(serialNfc, majorId, minorId)

    override suspend fun getSensorMonitorPeriods(monitorId: Long): List<SensorMonitorPeriodQueryModel> =
        dao.getSensorMonitorPeriods(monitorId)

    override suspend fun getBeaconBySerialNfc(serialNfc: String): Beacon? =
        dao.getBeaconBySerialNfc(serialNfc)

    /**
     * The !! throws NullPointerException if databaseHolder holds no database when a method runs.
     * Because the getter reads the holder each time, a replaced database takes effect on the next
     * call.
     */
    private val dao: MonitorActivityDao get() = databaseHolder.database!!.monitorActivityDao()
}
