/*
 * Callback contract that receives the collection of beacons reported for one region.
 */
package app.beacon2;

import java.util.Collection;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Region;

public interface BeaconRangingListener {
    void onBeaconsRanged(Collection<Beacon> beacons, Region region);
}
