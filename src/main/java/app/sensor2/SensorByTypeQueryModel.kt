package app.sensor2

import net.cylerel.app.core.enums.configuration.sensor.SensorType

/** A sensor row as the admin sensor stats count it: its uuid, type and whether it is an on-site access point. */
data class SensorByTypeQueryModel(val uuid: String?, val type: SensorType?, val onSiteAccessPoint: Boolean)
