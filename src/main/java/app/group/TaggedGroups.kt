package app.group

/**
 * Whether a category's group need not be tagged again on an incident: it is already among the
 * groups tagged in the incident's history.
 */
fun Long.isInvisibleGroup(taggedGroupIds: List<Long>): Boolean = this in taggedGroupIds
