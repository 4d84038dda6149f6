package net.cylerel.app.core.network.model.maps;

import java.util.Collections;
import java.util.List;

/**
 * A map style (ApiService.getMapStyle): its layers (UpdateMapLayerReferences reads each layer's id
 * and its "mapbox:group" metadata).
 */
public final class MapStyleApiModel {
    public List<MapLayerApiModel> layers = Collections.emptyList();
}
