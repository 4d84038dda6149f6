package app.beacon

/**
 * The settings a BeaconScanner is made with (its Koin definition gets one); missing from the first
 * commit, whose scanner reads none of them: its periods and layouts are fixed in startScanning.
 */
class ScanSettings
