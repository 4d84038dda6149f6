/*
 * Holds one revision entry for an incident: its id, the kind of revision and the wrapped incident.
 * All three are defaulted so missing JSON keys can be filled in, and equality and hashing are
 * value-based over the three.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.datasync.RevisionType

@JsonClass(generateAdapter = true)
class IncidentRevisionApiModel(
    val id: Long = 0,
    val revisionType: RevisionType? = null,
    val incident: IncidentWrapperApiModel? = null,
) {
    /**
     * Equality of incident is delegated to IncidentWrapperApiModel's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is IncidentRevisionApiModel) return false

        if (id != other.id) return false
        if (revisionType != other.revisionType) return false
        if (incident != other.incident) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (revisionType?.hashCode() ?: 0)
        result = 31 * result + (incident?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "IncidentRevisionApiModel(id=$id, revisionType=$revisionType, incident=$incident)"
}
