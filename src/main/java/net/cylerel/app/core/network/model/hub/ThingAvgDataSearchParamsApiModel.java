package net.cylerel.app.core.network.model.hub;

/**
 * Search criteria of ApiService.fetchThingAvgData. No caller builds one yet.
 */
public final class ThingAvgDataSearchParamsApiModel {
}
