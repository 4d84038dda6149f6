package net.cylerel.app.core.network.model.event;

import net.cylerel.app.core.enums.incident.IncidentAction;

/**
 * A media change of an incident event (app/incident2/IncidentEventBuilder): the content's uuid, the
 * one it goes before, whether it is starred or captured in the app, the change and the type.
 * Written by Moshi from the fields.
 */
public final class IncidentEventContentApiModel {
    public final String uuid;
    public final String beforeUuid;
    public final Boolean starred;
    public final Boolean captured;
    public final IncidentAction action;
    public final String mimeType;

    public IncidentEventContentApiModel(String uuid, String beforeUuid, Boolean starred, Boolean captured, IncidentAction action, String mimeType) {
        this.uuid = uuid;
        this.beforeUuid = beforeUuid;
        this.starred = starred;
        this.captured = captured;
        this.action = action;
        this.mimeType = mimeType;
    }
}
