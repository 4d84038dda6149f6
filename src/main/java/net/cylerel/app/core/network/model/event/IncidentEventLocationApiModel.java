package net.cylerel.app.core.network.model.event;

import net.cylerel.app.core.enums.incident.IncidentAction;

/** A location change of an incident event (app/incident2/IncidentEventBuilder). Written by Moshi from the fields. */
public final class IncidentEventLocationApiModel {
    public final Double latitude;
    public final Double longitude;
    public final Long mapFloorId;
    public final String uuid;
    public final IncidentAction action;

    public IncidentEventLocationApiModel(Double latitude, Double longitude, Long mapFloorId, String uuid, IncidentAction action) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.mapFloorId = mapFloorId;
        this.uuid = uuid;
        this.action = action;
    }
}
