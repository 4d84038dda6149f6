/*
 * Row type that observeSensors emits in lists; only name may be null.
 */
package app.monitor.dao4

data class OnSiteSensorAccountQueryModel(
    val name: String?,
    val accountId: Long,
    val expected: Int,
)
