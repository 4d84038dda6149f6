/*
 * Lazily created, process-wide holder whose only operation logs a register-call count under the
 * BeaconLocalBroadcastProcessor tag.
 */
package app.beacon2;

import logging.LogFacade;

public final class BeaconBroadcastRegistry {
    public static BeaconBroadcastRegistry instance;
    public int registerCount = 0;

    /**
     * Because this method is synchronized, concurrent first calls through it share one instance.
     */
    public static synchronized BeaconBroadcastRegistry getInstance() {
        if (instance == null) {
            instance = new BeaconBroadcastRegistry();
        }
        return instance;
    }

    public final void logRegisterCall() {
        // The count is raised by one only for the message and lowered right after, so the stored
        // value ends where it began.
        registerCount++;
        LogFacade.debug("BeaconLocalBroadcastProcessor",
                "Register calls: global=" + registerCount);
        registerCount--;
    }
}
