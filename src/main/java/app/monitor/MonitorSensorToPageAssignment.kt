/*
 * Holds one link between a monitor, a page and a sensor, together with its creation type. equals,
 * hashCode and copy come from the data class, while toString is replaced.
 */
package app.monitor

import net.cylerel.app.core.enums.CreationType

public data class MonitorSensorToPageAssignment(
	@JvmField
	public val id: Long,
	@JvmField
	public val monitorId: Long,
	@JvmField
	public val pageId: Long,
	@JvmField
	public val creationType: CreationType,
	@JvmField
	public val sensorId: Long,
) {
	/**
	 * Prints the name MonitorSensorToPageAssignmentEntity rather than the class name, followed by
	 * all five fields in constructor order.
	 */
	override fun toString(): String =
		"MonitorSensorToPageAssignmentEntity(id=$id, monitorId=$monitorId, pageId=$pageId, creationType=$creationType, sensorId=$sensorId)"
}
