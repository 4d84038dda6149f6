package incident.timeline

/** One category change on a timeline entry (the category, its parent, added or removed). */
typealias IncidentTimelineCategory = IncidentTimelineCategoryDomainModel
