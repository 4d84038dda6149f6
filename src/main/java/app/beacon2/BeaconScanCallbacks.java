/*
 * Callback contract with three no-argument notifications: scan start, scan stop and reset.
 */
package app.beacon2;

public interface BeaconScanCallbacks {
    void onStartScan();

    void onStopScan();

    void onReset();
}
