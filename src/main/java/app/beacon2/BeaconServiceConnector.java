/*
 * Implements BeaconServiceHost on top of a BeaconManager by reaching into its fields. Binding goes
 * through manager.a, and getContext returns that same object. startPendingWork first checks
 * manager.i(), then drains the two region sets g and h in that order. Each set is walked and
 * cleared while its own monitor is held. A RemoteException for one region is logged and the loop
 * continues with the next region.
 */
package app.beacon2;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import java.util.HashSet;

import logging.LogFacade;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Region;

public final class BeaconServiceConnector implements BeaconServiceHost {
    public final BeaconManager manager;

    public BeaconServiceConnector(BeaconManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean bindService(Intent targetIntent, BeaconManager.b_2 connection) {
        // BIND_AUTO_CREATE has Android create the service if it is not already running. The
        // returned boolean tells whether the bind request was accepted.
        return manager.a.bindService(targetIntent, connection,
                Context.BIND_AUTO_CREATE);
    }

    @Override
    public final void startPendingWork() {
        // If manager.i() returns false, only a warning is logged, and both sets keep their regions
        // for a later call.
        if (!manager.i()) {
            LogFacade.warn("BeaconManager",
                    "Method invocation will be ignored -- no BLE.");
            return;
        }

        synchronized (manager.g) {
            for (Region region : (HashSet<Region>) manager.g) {
                try {
                    manager.o(region);
                } catch (RemoteException e) {
                    LogFacade.error("BeaconManager", "Failed to start ranging", e);
                }
            }
            // The set is cleared after the loop, so a region whose call threw is dropped too and
            // is not retried here.
            manager.g.clear();
        }

        synchronized (manager.h) {
            for (Region region : (HashSet<Region>) manager.h) {
                try {
                    manager.m(region);
                } catch (RemoteException e) {
                    LogFacade.error("BeaconManager", "Failed to start monitoring", e);
                }
            }
            // The second set follows the same rule: every region in it is removed, whether its
            // call succeeded or not.
            manager.h.clear();
        }
    }

    @Override
    public final Context getContext() {
        return manager.a;
    }
}
