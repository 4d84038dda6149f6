package net.cylerel.app.core.network.model.maps;

import java.util.Map;

/** A layer of a map style: its id and its metadata (the floor groups under "mapbox:group"). */
public final class MapLayerApiModel {
    public String id;
    public Map<String, Object> metadata;
}
