package incident.timeline

/**
 * The base R8 merged the incident summary's results under (IncidentSummary and
 * IncidentSummarySuccess extend it); it carries nothing of its own.
 */
abstract class CommentsFilter
