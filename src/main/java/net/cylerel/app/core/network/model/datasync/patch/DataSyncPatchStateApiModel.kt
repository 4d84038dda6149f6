/*
 * Holds the state of a data sync patch: user id, revision numbers, patch type and multipart
 * position. Every property has a default, so keys absent from JSON can be filled in when parsed.
 * Equality, hashing and the string form are written by hand over all ten properties.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonClass
import net.cylerel.app.core.enums.datasync.DataSyncPatchType

@JsonClass(generateAdapter = true)
class DataSyncPatchStateApiModel(
    val userId: Long = 0,
    val globalRevision: Int? = null,
    val lookupRevision: Int? = null,
    val fromRevision: Int? = null,
    val toRevision: Int? = null,
    val type: DataSyncPatchType? = null,
    val multipart: Boolean = false,
    val part: Int = 0,
    val numberOfParts: Int = 0,
    val limited: Boolean = false,
) {
    /**
     * Compares all ten properties by value, nullable ones included. Any property added to the
     * constructor must be added here and in hashCode to keep the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DataSyncPatchStateApiModel) return false

        if (userId != other.userId) return false
        if (globalRevision != other.globalRevision) return false
        if (lookupRevision != other.lookupRevision) return false
        if (fromRevision != other.fromRevision) return false
        if (toRevision != other.toRevision) return false
        if (type != other.type) return false
        if (multipart != other.multipart) return false
        if (part != other.part) return false
        if (numberOfParts != other.numberOfParts) return false
        if (limited != other.limited) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each property in with the multiplier 31, and a null contributes 0. part and
        // numberOfParts are added as they are, so raising part by 1 changes the result by 961,
        // because two further steps each multiply by 31. Overflow wraps silently.
        var result = userId.hashCode()
        result = 31 * result + (globalRevision?.hashCode() ?: 0)
        result = 31 * result + (lookupRevision?.hashCode() ?: 0)
        result = 31 * result + (fromRevision?.hashCode() ?: 0)
        result = 31 * result + (toRevision?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + multipart.hashCode()
        result = 31 * result + part
        result = 31 * result + numberOfParts
        result = 31 * result + limited.hashCode()
        return result
    }

    override fun toString(): String =
        "DataSyncPatchStateApiModel(userId=$userId, globalRevision=$globalRevision, lookupRevision=$lookupRevision" +
            ", fromRevision=$fromRevision, toRevision=$toRevision, type=$type, multipart=$multipart, part=$part" +
            ", numberOfParts=$numberOfParts, limited=$limited)"
}
