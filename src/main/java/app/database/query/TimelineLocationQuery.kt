/*
 * Pairs a uuid with an optional location string and compares by both, with hashCode over the same
 * two fields.
 */
package app.database.query

class TimelineLocationQuery(
    val uuid: String,
    
    val location: String?
) {
    override fun toString(): String {
        return "IncidentTimelineLocationQueryModel(uuid=$uuid, location=$location)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineLocationQuery) return false
        if (uuid != other.uuid) return false
        if (location != other.location) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        // With location null, the hash is 31 times the uuid's hash, wrapping on Int overflow.
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }
}
