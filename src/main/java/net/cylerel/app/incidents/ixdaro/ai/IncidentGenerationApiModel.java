package net.cylerel.app.incidents.ixdaro.ai;

/**
 * An AI-generated incident (ApiService.generateIncident). No caller reads a field of it yet.
 */
public final class IncidentGenerationApiModel {
}
