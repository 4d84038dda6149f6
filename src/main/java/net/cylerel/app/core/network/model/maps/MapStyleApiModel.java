package net.cylerel.app.core.network.model.maps;

/**
 * A map style (ApiService.getMapStyle). No caller reads a field of it yet.
 */
public final class MapStyleApiModel {
}
