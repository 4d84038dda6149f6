/*
 * Parser subclass whose override hands the scan bytes, signal strength, device and timestamp to
 * the inherited f method, along with a new AltBeacon.
 */
package app.beacon2;

import android.bluetooth.BluetoothDevice;

import org.altbeacon.beacon.AltBeacon;
import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconParser;

public final class AltBeaconParser extends BeaconParser {
    @Override
    public final Beacon e(int rssi, long timestamp, BluetoothDevice bluetoothDevice, byte[] scanData) {
        // The argument order changes here: scanData comes first and timestamp fourth. A new
        // AltBeacon is made on each call.
        return f(scanData, rssi, bluetoothDevice, timestamp, new AltBeacon());
    }
}
