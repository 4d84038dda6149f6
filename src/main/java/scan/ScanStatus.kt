package scan

/**
 * How a scanned serial came out (app.zenrevo.ZenreVoCollector): a stored sensor that is ACTIVE or
 * NOT_ACTIVE, a serial of no stored sensor (NOT_IN_SYSTEM), or a user without the sensors
 * permission (NO_PERMISSION).
 */
enum class ScanStatus {
    ACTIVE,
    NOT_ACTIVE,
    NOT_IN_SYSTEM,
    NO_PERMISSION,
}
