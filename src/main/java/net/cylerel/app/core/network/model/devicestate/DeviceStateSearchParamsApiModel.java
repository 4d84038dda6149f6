package net.cylerel.app.core.network.model.devicestate;

/**
 * Search criteria of ApiService.searchDeviceStates. No caller builds one yet.
 */
public final class DeviceStateSearchParamsApiModel {
}
