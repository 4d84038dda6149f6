package net.cylerel.app.core.network.model.event;

/** A form report attached to an incident event (app/incident2/IncidentUpdater): the form and its fill. Written by Moshi from the fields. */
public final class IncidentEventFormApiModel {
    public final Long formId;
    public final String fillId;

    public IncidentEventFormApiModel(Long formId, String fillId) {
        this.formId = formId;
        this.fillId = fillId;
    }
}
