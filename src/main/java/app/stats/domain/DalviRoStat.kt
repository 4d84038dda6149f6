/*
 * Value holder for one category's incident count, with equality, hash and string form all defined
 * over its three fields.
 */
package app.stats.domain

class DalviRoStat(
    val categoryName: String?,
    val categoryId: Long,
    val numIncidents: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DalviRoStat) {
            return false
        }
        if (categoryId != other.categoryId) {
            return false
        }
        if (categoryName != other.categoryName) {
            return false
        }
        return numIncidents == other.numIncidents
    }

    override fun hashCode(): Int {
        var result = categoryId.hashCode()
        // A null categoryName adds 0 here, which matches equals, where two null names count as
        // equal.
        result = result * 31 + (categoryName?.hashCode() ?: 0)
        result = result * 31 + numIncidents.hashCode()
        return result
    }

    /**
     * The printed name differs from the class name, so output shows DalviRoStatDomainModel.
     */
    override fun toString(): String {
        return "DalviRoStatDomainModel(categoryId=" + categoryId +
            ", categoryName=" + categoryName + ", numIncidents=" + numIncidents + ")"
    }
}
