package net.cylerel.app.core.network.model.event;

import net.cylerel.app.core.enums.incident.IncidentAction;

/** A comment change of an incident event (app/incident2/IncidentEventBuilder). Written by Moshi from the fields. */
public final class IncidentEventCommentApiModel {
    public final String text;
    public final String uuid;
    public final IncidentAction action;

    public IncidentEventCommentApiModel(String text, String uuid, IncidentAction action) {
        this.text = text;
        this.uuid = uuid;
        this.action = action;
    }
}
