package net.cylerel.app.core.network.model.event;

import net.cylerel.app.core.enums.incident.IncidentAction;

/** A corrective-action change of an incident event (app/incident2/IncidentEventBuilder). Written by Moshi from the fields. */
public final class IncidentEventCorrectiveActionApiModel {
    public final Boolean aiGenerated;
    public final String text;
    public final String uuid;
    public final IncidentAction action;

    public IncidentEventCorrectiveActionApiModel(Boolean aiGenerated, String text, String uuid, IncidentAction action) {
        this.aiGenerated = aiGenerated;
        this.text = text;
        this.uuid = uuid;
        this.action = action;
    }
}
