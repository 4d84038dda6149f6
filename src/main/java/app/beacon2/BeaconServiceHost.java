/*
 * Contract for binding a service connection, starting queued work, and exposing the Context used.
 */
package app.beacon2;

import android.content.Context;
import android.content.Intent;

import org.altbeacon.beacon.BeaconManager;

public interface BeaconServiceHost {
    boolean bindService(Intent targetIntent, BeaconManager.b_2 connection);

    void startPendingWork();

    Context getContext();
}
