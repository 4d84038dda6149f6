package net.cylerel.app.core.network.model.devicestate;

/**
 * One device state of a user (a sensor provider on the phone): what the device-state screens show.
 * Read by Moshi from the fields.
 */
public final class DeviceStateApiModel {
    public String label;
    public Long lastUsedTimestamp;
    public String providerName;
    public Boolean connected;
    public Boolean available;
    public Boolean active;
}
