package app.monitor

import net.cylerel.app.core.enums.CreationType

public data class MonitorSensorToPageAssignment(
	public val id: Long,
	public val monitorId: Long,
	public val pageId: Long,
	public val creationType: CreationType,
	public val sensorId: Long,
) {
	/**
	 * The output begins with MonitorSensorToPageAssignmentEntity, not the class name.
	 */
	override fun toString(): String =
		"MonitorSensorToPageAssignmentEntity(id=$id, monitorId=$monitorId, pageId=$pageId, creationType=$creationType, sensorId=$sensorId)"
}
