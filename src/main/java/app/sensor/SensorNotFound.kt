/*
 * Marks a sensor lookup that found no stored sensor for the given uuid.
 */
package app.sensor

data class SensorNotFound(
    val uuid: String,
) : SensorUseCaseBase()
