package net.cylerel.app.admin.sensors

import net.cylerel.app.beacons.BeaconScannerDestination

/**
 * The beacon scanner as the edit-beacon destination opens it (missing from the first commit): the
 * app's scanner, which hands the picked beacon back as BEACON_SCANNER_SELECT_RESULT.
 */
fun BeaconScannerSelectDestination(onBeaconSelected: Boolean, onCancel: Boolean, onDismiss: Boolean) =
    BeaconScannerDestination(onBeaconSelected, onCancel, onDismiss)
