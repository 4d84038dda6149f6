package net.cylerel.app.core.network.model.hub;

/**
 * One chart point of a thing (ApiService.fetchThingChartData). No caller reads a field of it yet.
 */
public final class DeviceThingChartDataApiModel {
}
