package app.form

import java.util.Date

/**
 * One sensor of a proof-of-presence widget and its scan, if any: value holds the scanned serial
 * (null until scanned).
 */
data class WidgetOption(
    val sensorId: Long,
    val name: String? = null,
    val serial: String? = null,
    val value: String? = null,
    val scanUuid: String? = null,
    val scannedAt: Date? = null,
    val status: String? = null,
) {
    val capturedDate: Date? get() = scannedAt
}
