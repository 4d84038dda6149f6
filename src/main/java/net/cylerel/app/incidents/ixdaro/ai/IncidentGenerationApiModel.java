package net.cylerel.app.incidents.ixdaro.ai;

/**
 * An incident the backend wrote from a person's words (ApiService.generateIncident): its name and
 * description, which the report form (IxdaRoDestination) opens with.
 */
public final class IncidentGenerationApiModel {
    public String name;
    public String description;
}
