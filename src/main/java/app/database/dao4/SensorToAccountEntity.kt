package app.database.dao4

/**
 * One row of `sensor_to_account`: a sensor (its server id) placed at an account (one of the
 * sensor's locationIds), as SensorDeleteAdapter binds it.
 */
data class SensorToAccountEntity(
    @JvmField val sensorId: Long,
    @JvmField val accountId: Long,
)
