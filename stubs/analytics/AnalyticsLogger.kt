package analytics

/** The analytics under the name BeaconScanner uses: the app's NetworkMonitor (logEvent). */
typealias AnalyticsLogger = NetworkMonitor
