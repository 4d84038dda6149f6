/*
 * Runnable whose behaviour depends on kind. Kind 0 treats target as a BeaconManager: it sets q to
 * false and calls a(7, null), logging any RemoteException. Every other kind casts target to e_2$a
 * and calls invoke on it.
 */
package app.beacon2;

import android.os.RemoteException;

import io.sentry.android.replay.capture.e_2$a;

import logging.LogFacade;

import org.altbeacon.beacon.BeaconManager;

public final class SettingsSyncTask implements Runnable {
    public final int kind;
    public final Object target;

    public SettingsSyncTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BeaconManager beaconManager = (BeaconManager) this.target;
                // q is set to false before the call, so it stays false even when a(7, null)
                // throws.
                beaconManager.q = false;
                try {
                    LogFacade.debug("BeaconManager", "API Performing settings sync to running service.");
                    beaconManager.a(7, null);
                } catch (RemoteException e) {
                    LogFacade.error("BeaconManager", "Failed to sync settings to service", e);
                }
                break;
            // Any kind other than 0 lands here, so a target of the wrong type fails with
            // ClassCastException.
            default:
                ((e_2$a) this.target).invoke();
                break;
        }
    }
}
