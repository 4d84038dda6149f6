/*
 * Holds one category row for a timeline entry: the category, its parent and an action. Two
 * instances are equal exactly when all five fields match, and hashCode mixes the same fields so
 * that equal instances hash alike.
 */
package app.database.query

import net.cylerel.app.core.enums.incident.IncidentAction

class TimelineCategoryQuery(
    val categoryId: Long,

    val categoryName: String?,

    val parentCategoryId: Long,

    val parentCategoryName: String?,

    val action: IncidentAction
) {
    override fun toString(): String {
        return "IncidentTimelineCategoryQueryModel(categoryId=$categoryId, categoryName=$categoryName, " +
                "parentCategoryId=$parentCategoryId, parentCategoryName=$parentCategoryName, action=$action)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimelineCategoryQuery) return false
        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        if (parentCategoryId != other.parentCategoryId) return false
        if (parentCategoryName != other.parentCategoryName) return false
        return action == other.action
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits, so categoryId 5 gives 5. A null
        // categoryName then gives 31*5+0 = 155, and any Int overflow in later steps wraps
        // silently.
        var result = categoryId.hashCode()
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + parentCategoryId.hashCode()
        result = 31 * result + (parentCategoryName?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        return result
    }
}
