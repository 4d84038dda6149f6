package devicesettings

/** A device setting the device issues screen can open (the tile a person taps picks it). */
enum class DeviceIssueType { PERMISSIONS, GPS, NFC, NOTIFICATIONS, BATTERY_OPTIMISATIONS }
